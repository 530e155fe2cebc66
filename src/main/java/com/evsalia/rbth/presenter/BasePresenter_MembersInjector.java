/*
 * Fills the model and compositeSubscription fields of a BasePresenter from the two providers given
 * at construction. injectMembers sets both, in that order, after a null check. Each static inject
 * method sets one field and does no null check on the instance.
 */
package com.evsalia.rbth.presenter;

import com.evsalia.rbth.model.Model;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

public final class BasePresenter_MembersInjector implements MembersInjector<BasePresenter> {
  private final Provider<Model> modelProvider;
  private final Provider<CompositeSubscription> compositeSubscriptionProvider;

  public BasePresenter_MembersInjector(
      Provider<Model> modelProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider) {
    this.modelProvider = modelProvider;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
  }

  public static MembersInjector<BasePresenter> create(
      Provider<Model> modelProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider) {
    return new BasePresenter_MembersInjector(modelProvider, compositeSubscriptionProvider);
  }

  @Override
  public void injectMembers(BasePresenter instance) {
    // A null instance fails here with a clear message instead of at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again, so whether presenters share one model depends on the
    // provider passed in, not on this class.
    instance.model = modelProvider.get();
    instance.compositeSubscription = compositeSubscriptionProvider.get();
  }

  public static void injectModel(BasePresenter instance, Provider<Model> modelProvider) {
    instance.model = modelProvider.get();
  }

  public static void injectCompositeSubscription(
      BasePresenter instance, Provider<CompositeSubscription> compositeSubscriptionProvider) {
    instance.compositeSubscription = compositeSubscriptionProvider.get();
  }
}
