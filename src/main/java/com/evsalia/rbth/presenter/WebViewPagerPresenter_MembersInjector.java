/*
 * Sets the injected fields of a WebViewPagerPresenter: model and compositeSubscription from
 * BasePresenter, then mapper. injectMembers fills all three from the providers after rejecting a
 * null instance. injectMapper sets only the mapper and skips the null check.
 */
package com.evsalia.rbth.presenter;

import com.evsalia.rbth.model.Model;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

public final class WebViewPagerPresenter_MembersInjector
    implements MembersInjector<WebViewPagerPresenter> {
  private final Provider<Model> modelProvider;
  private final Provider<CompositeSubscription> compositeSubscriptionProvider;
  private final Provider<ListingMapper> mapperProvider;

  public WebViewPagerPresenter_MembersInjector(
      Provider<Model> modelProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<ListingMapper> mapperProvider) {
    this.modelProvider = modelProvider;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    this.mapperProvider = mapperProvider;
  }

  public static MembersInjector<WebViewPagerPresenter> create(
      Provider<Model> modelProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<ListingMapper> mapperProvider) {
    return new WebViewPagerPresenter_MembersInjector(
        modelProvider, compositeSubscriptionProvider, mapperProvider);
  }

  @Override
  public void injectMembers(WebViewPagerPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class fields are written here directly, not through BasePresenter_MembersInjector.
    // Each provider is asked again per call, so whether instances are shared depends on the
    // provider.
    instance.model = modelProvider.get();
    instance.compositeSubscription = compositeSubscriptionProvider.get();
    instance.mapper = mapperProvider.get();
  }

  public static void injectMapper(
      WebViewPagerPresenter instance, Provider<ListingMapper> mapperProvider) {
    instance.mapper = mapperProvider.get();
  }
}
