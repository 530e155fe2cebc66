/*
 * Supplies what presenters get injected: one Model, a ModelImpl, marked singleton, and a new
 * CompositeSubscription on each request.
 */
package com.evsalia.rbth.other.di;

import com.evsalia.rbth.model.Model;
import com.evsalia.rbth.model.ModelImpl;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import rx.subscriptions.CompositeSubscription;

@Module
public class PresenterModule {

    @Provides
    @Singleton
    Model provideDataRepository() {
        return new ModelImpl();
    }

    @Provides
    CompositeSubscription provideCompositeSubscribtion() {
        return new CompositeSubscription();
    }
}
