/*
 * Wraps PresenterModule.provideCompositeSubscribtion as a Dagger Factory. Each get call asks the
 * module for a new CompositeSubscription and rejects a null result.
 */
package com.evsalia.rbth.other.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.subscriptions.CompositeSubscription;

public final class PresenterModule_ProvideCompositeSubscribtionFactory
    implements Factory<CompositeSubscription> {
  private final PresenterModule module;

  public PresenterModule_ProvideCompositeSubscribtionFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public CompositeSubscription get() {
    // A null from the module throws a NullPointerException with this message, because the provider
    // method is not marked nullable.
    return Preconditions.checkNotNull(
        module.provideCompositeSubscribtion(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompositeSubscription> create(PresenterModule module) {
    return new PresenterModule_ProvideCompositeSubscribtionFactory(module);
  }

  /** Proxies {@link PresenterModule#provideCompositeSubscribtion()}. */
  public static CompositeSubscription proxyProvideCompositeSubscribtion(PresenterModule instance) {
    return instance.provideCompositeSubscribtion();
  }
}
