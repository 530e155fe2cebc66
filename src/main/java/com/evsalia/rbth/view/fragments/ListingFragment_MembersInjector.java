/*
 * Fills the presenter field of a ListingFragment from a Provider, calling get() on each injection.
 * injectMembers rejects a null fragment with a NullPointerException before touching it. The static
 * injectPresenter makes the same assignment without that check.
 */
package com.evsalia.rbth.view.fragments;

import com.evsalia.rbth.presenter.ListingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListingFragment_MembersInjector
    implements MembersInjector<ListingFragment> {
  private final Provider<ListingPresenter> presenterProvider;

  public ListingFragment_MembersInjector(Provider<ListingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ListingFragment> create(Provider<ListingPresenter> presenterProvider) {
    return new ListingFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ListingFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes the field directly, so presenter cannot be private.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(ListingFragment instance, Provider<ListingPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
