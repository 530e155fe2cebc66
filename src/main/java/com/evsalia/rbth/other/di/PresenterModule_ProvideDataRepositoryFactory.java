/*
 * Wraps PresenterModule.provideDataRepository as a Dagger Factory. get does no caching, so every
 * call makes the module build a new ModelImpl, and a null result fails at once.
 */
package com.evsalia.rbth.other.di;

import com.evsalia.rbth.model.Model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvideDataRepositoryFactory implements Factory<Model> {
  private final PresenterModule module;

  public PresenterModule_ProvideDataRepositoryFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public Model get() {
    return Preconditions.checkNotNull(
        module.provideDataRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Model> create(PresenterModule module) {
    return new PresenterModule_ProvideDataRepositoryFactory(module);
  }

  /** Proxies {@link PresenterModule#provideDataRepository()}. */
  public static Model proxyProvideDataRepository(PresenterModule instance) {
    return instance.provideDataRepository();
  }
}
