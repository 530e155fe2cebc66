/*
 * Sets the fragment's presenter field from a Provider of WebViewPagerPresenter. injectMembers
 * rejects a null fragment before assigning, and the static injectPresenter performs the same
 * assignment on an instance without that check. create is a factory that wraps the given provider.
 */
package com.evsalia.rbth.view.fragments;

import com.evsalia.rbth.presenter.WebViewPagerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WebViewPagerFragment_MembersInjector implements MembersInjector<WebViewPagerFragment> {
  private final Provider<WebViewPagerPresenter> presenterProvider;

  public WebViewPagerFragment_MembersInjector(Provider<WebViewPagerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WebViewPagerFragment> create(
      Provider<WebViewPagerPresenter> presenterProvider) {
    return new WebViewPagerFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WebViewPagerFragment instance) {
    // Fails with a clear message instead of a bare null dereference on the assignment below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(WebViewPagerFragment instance,
      Provider<WebViewPagerPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
