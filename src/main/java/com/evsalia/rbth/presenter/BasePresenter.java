package com.evsalia.rbth.presenter;

import com.evsalia.rbth.model.Model;

import javax.inject.Inject;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds the injected model and the presenter's subscriptions, which onStop cancels.
 */
public abstract class BasePresenter implements Presenter {
    @Inject
    Model model;
    @Inject
    CompositeSubscription compositeSubscription;

    protected void addSubscription(Subscription subscription) {
        compositeSubscription.add(subscription);
    }

    /**
     * Cancels the loads under way; the container stays usable for later ones.
     */
    @Override
    public void onStop() {
        compositeSubscription.clear();
    }
}
