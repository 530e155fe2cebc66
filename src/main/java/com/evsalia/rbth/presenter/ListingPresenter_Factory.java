/*
 * Supplies ListingPresenter instances. Each get call creates a new presenter with its no-argument
 * constructor and runs it through the stored members injector, so its injected fields are set
 * before it is returned. create only wraps the injector.
 */
package com.evsalia.rbth.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ListingPresenter_Factory implements Factory<ListingPresenter> {
  private final MembersInjector<ListingPresenter> listingPresenterMembersInjector;

  public ListingPresenter_Factory(MembersInjector<ListingPresenter> listingPresenterMembersInjector) {
    this.listingPresenterMembersInjector = listingPresenterMembersInjector;
  }

  @Override
  public ListingPresenter get() {
    return MembersInjectors.injectMembers(
        listingPresenterMembersInjector, new ListingPresenter());
  }

  public static Factory<ListingPresenter> create(
      MembersInjector<ListingPresenter> listingPresenterMembersInjector) {
    return new ListingPresenter_Factory(listingPresenterMembersInjector);
  }
}
