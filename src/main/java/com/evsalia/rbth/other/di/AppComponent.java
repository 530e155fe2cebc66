/*
 * Each method fills the @Inject fields of an object the caller has already created. Nothing here
 * constructs that object, so the call must come before those fields are read.
 */
package com.evsalia.rbth.other.di;

import com.evsalia.rbth.presenter.ListingPresenter;
import com.evsalia.rbth.presenter.WebViewPagerPresenter;
import com.evsalia.rbth.view.SplashScreenActivity;
import com.evsalia.rbth.view.fragments.ListingFragment;
import com.evsalia.rbth.view.fragments.WebViewPagerFragment;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Injects presenters, fragments and the splash screen. DaggerAppComponent implements it.
 */
@Singleton
@Component(modules = {PresenterModule.class, AppModule.class})
public interface AppComponent {
    void inject(ListingPresenter presenter);

    void inject(WebViewPagerPresenter presenter);

    void inject(ListingFragment fragment);

    void inject(WebViewPagerFragment fragment);

    void inject(SplashScreenActivity activity);
}
