/*
 * Supplies WebViewPagerPresenter instances. Each get call creates a new presenter with the
 * no-argument constructor and runs the stored members injector on it, so its injected fields are
 * set before it is returned. create only wraps the injector and keeps no presenter.
 */
package com.evsalia.rbth.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class WebViewPagerPresenter_Factory implements Factory<WebViewPagerPresenter> {
  private final MembersInjector<WebViewPagerPresenter> webViewPagerPresenterMembersInjector;

  public WebViewPagerPresenter_Factory(
      MembersInjector<WebViewPagerPresenter> webViewPagerPresenterMembersInjector) {
    this.webViewPagerPresenterMembersInjector = webViewPagerPresenterMembersInjector;
  }

  @Override
  public WebViewPagerPresenter get() {
    return MembersInjectors.injectMembers(
        webViewPagerPresenterMembersInjector, new WebViewPagerPresenter());
  }

  public static Factory<WebViewPagerPresenter> create(
      MembersInjector<WebViewPagerPresenter> webViewPagerPresenterMembersInjector) {
    return new WebViewPagerPresenter_Factory(webViewPagerPresenterMembersInjector);
  }
}
