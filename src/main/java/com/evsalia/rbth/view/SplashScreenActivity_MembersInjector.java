/*
 * Fills SplashScreenActivity's three @Inject fields from Dagger providers. injectMembers asks each
 * provider for a value on every call, so whether the activity gets shared or fresh instances
 * depends on how each provider is bound. The static inject methods set one field at a time from a
 * given provider. The fields must stay non-private for these direct assignments to compile.
 */
package com.evsalia.rbth.view;

import com.evsalia.rbth.model.Model;
import com.evsalia.rbth.presenter.ListingMapper;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

public final class SplashScreenActivity_MembersInjector implements MembersInjector<SplashScreenActivity> {
  private final Provider<Model> modelProvider;

  private final Provider<ListingMapper> mapperProvider;

  private final Provider<CompositeSubscription> compositeSubscriptionProvider;

  public SplashScreenActivity_MembersInjector(Provider<Model> modelProvider,
      Provider<ListingMapper> mapperProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider) {
    this.modelProvider = modelProvider;
    this.mapperProvider = mapperProvider;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
  }

  /**
   * Same as calling the constructor, but returned as the MembersInjector interface.
   */
  public static MembersInjector<SplashScreenActivity> create(Provider<Model> modelProvider,
      Provider<ListingMapper> mapperProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider) {
    return new SplashScreenActivity_MembersInjector(modelProvider, mapperProvider, compositeSubscriptionProvider);
  }

  @Override
  public void injectMembers(SplashScreenActivity instance) {
    // Null is rejected first so the failure names its cause instead of surfacing at a field
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The order of these assignments does not matter, since no field reads another.
    instance.model = modelProvider.get();
    instance.mapper = mapperProvider.get();
    instance.compositeSubscription = compositeSubscriptionProvider.get();
  }

  public static void injectModel(SplashScreenActivity instance, Provider<Model> modelProvider) {
    instance.model = modelProvider.get();
  }

  public static void injectMapper(SplashScreenActivity instance, Provider<ListingMapper> mapperProvider) {
    instance.mapper = mapperProvider.get();
  }

  public static void injectCompositeSubscription(SplashScreenActivity instance,
      Provider<CompositeSubscription> compositeSubscriptionProvider) {
    instance.compositeSubscription = compositeSubscriptionProvider.get();
  }
}
