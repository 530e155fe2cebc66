/*
 * Sets the four injected fields of a ListingPresenter: model and compositeSubscription from
 * BasePresenter, plus mapper and Picasso. injectMembers fills all four from the providers after a
 * null check. The two static methods each set only the mapper or only Picasso, with no null check
 * on the instance.
 */
package com.evsalia.rbth.presenter;

import com.evsalia.rbth.model.Model;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

public final class ListingPresenter_MembersInjector
    implements MembersInjector<ListingPresenter> {
  private final Provider<Model> modelProvider;
  private final Provider<CompositeSubscription> compositeSubscriptionProvider;
  private final Provider<ListingMapper> mapperProvider;
  private final Provider<Picasso> picassoProvider;

  public ListingPresenter_MembersInjector(
      Provider<Model> modelProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<ListingMapper> mapperProvider,
      Provider<Picasso> picassoProvider) {
    this.modelProvider = modelProvider;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    this.mapperProvider = mapperProvider;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<ListingPresenter> create(
      Provider<Model> modelProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<ListingMapper> mapperProvider,
      Provider<Picasso> picassoProvider) {
    return new ListingPresenter_MembersInjector(
        modelProvider, compositeSubscriptionProvider, mapperProvider, picassoProvider);
  }

  @Override
  public void injectMembers(ListingPresenter instance) {
    // Rejecting null first means no field is written on a bad call, and the error message names
    // the cause.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class fields are written here directly, not through BasePresenter_MembersInjector.
    // Each provider is asked again per call, so whether instances are shared depends on the
    // provider.
    instance.model = modelProvider.get();
    instance.compositeSubscription = compositeSubscriptionProvider.get();
    instance.mapper = mapperProvider.get();
    instance.picasso = picassoProvider.get();
  }

  public static void injectMapper(ListingPresenter instance, Provider<ListingMapper> mapperProvider) {
    instance.mapper = mapperProvider.get();
  }

  public static void injectPicasso(ListingPresenter instance, Provider<Picasso> picassoProvider) {
    instance.picasso = picassoProvider.get();
  }
}
