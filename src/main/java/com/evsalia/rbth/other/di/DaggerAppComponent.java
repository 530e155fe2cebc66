/*
 * Wires the two modules' factories into member injectors once, in initialize, and each inject call
 * hands its argument to the matching injector. Providers wrapped in DoubleCheck give out one
 * instance for the component's life, while the others call the module on every request. Fragment
 * injectors hold presenter factories built from the presenter injectors, so injecting a fragment
 * also yields an injected presenter. The builder makes its own PresenterModule but requires the
 * caller's AppModule.
 */
package com.evsalia.rbth.other.di;

import com.evsalia.rbth.model.Model;
import com.evsalia.rbth.presenter.ListingMapper_Factory;
import com.evsalia.rbth.presenter.ListingPresenter;
import com.evsalia.rbth.presenter.ListingPresenter_Factory;
import com.evsalia.rbth.presenter.ListingPresenter_MembersInjector;
import com.evsalia.rbth.presenter.WebViewPagerPresenter;
import com.evsalia.rbth.presenter.WebViewPagerPresenter_Factory;
import com.evsalia.rbth.presenter.WebViewPagerPresenter_MembersInjector;
import com.evsalia.rbth.view.SplashScreenActivity;
import com.evsalia.rbth.view.SplashScreenActivity_MembersInjector;
import com.evsalia.rbth.view.fragments.ListingFragment;
import com.evsalia.rbth.view.fragments.ListingFragment_MembersInjector;
import com.evsalia.rbth.view.fragments.WebViewPagerFragment;
import com.evsalia.rbth.view.fragments.WebViewPagerFragment_MembersInjector;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

/**
 * The component's implementation, joining the checked-in factories and injectors. The model and
 * Picasso are singletons; presenters and subscription containers are new on every injection.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Wrapped in DoubleCheck, so every presenter and the splash screen share one model.
   */
  private Provider<Model> provideDataRepositoryProvider;

  /**
   * Not cached, so each injection calls the module again, and one presenter's onStop clearing its
   * container leaves other containers' loads running.
   */
  private Provider<CompositeSubscription> provideCompositeSubscribtionProvider;

  private Provider<Picasso> providePicassoProvider;

  private MembersInjector<ListingPresenter> listingPresenterMembersInjector;

  private MembersInjector<WebViewPagerPresenter> webViewPagerPresenterMembersInjector;

  private MembersInjector<ListingFragment> listingFragmentMembersInjector;

  private MembersInjector<WebViewPagerFragment> webViewPagerFragmentMembersInjector;

  private MembersInjector<SplashScreenActivity> splashScreenActivityMembersInjector;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: the providers must exist before the injectors that capture them, and the
   * presenter injectors before the presenter factories that take them, or null would be passed in.
   */
  private void initialize(final Builder builder) {
    this.provideDataRepositoryProvider =
        DoubleCheck.provider(PresenterModule_ProvideDataRepositoryFactory.create(builder.presenterModule));
    this.provideCompositeSubscribtionProvider =
        PresenterModule_ProvideCompositeSubscribtionFactory.create(builder.presenterModule);
    this.providePicassoProvider =
        DoubleCheck.provider(AppModule_ProvidePicassoFactory.create(builder.appModule));
    this.listingPresenterMembersInjector =
        ListingPresenter_MembersInjector.create(
            provideDataRepositoryProvider,
            provideCompositeSubscribtionProvider,
            ListingMapper_Factory.create(),
            providePicassoProvider);
    this.webViewPagerPresenterMembersInjector =
        WebViewPagerPresenter_MembersInjector.create(
            provideDataRepositoryProvider,
            provideCompositeSubscribtionProvider,
            ListingMapper_Factory.create());
    // The fragment injector holds a presenter factory rather than a presenter, so each injected
    // fragment receives a freshly built and injected presenter.
    this.listingFragmentMembersInjector =
        ListingFragment_MembersInjector.create(
            ListingPresenter_Factory.create(listingPresenterMembersInjector));
    this.webViewPagerFragmentMembersInjector =
        WebViewPagerFragment_MembersInjector.create(
            WebViewPagerPresenter_Factory.create(webViewPagerPresenterMembersInjector));
    // The splash screen takes the model, the mapper and a subscription container directly, with no
    // presenter in between.
    this.splashScreenActivityMembersInjector =
        SplashScreenActivity_MembersInjector.create(
            provideDataRepositoryProvider,
            ListingMapper_Factory.create(),
            provideCompositeSubscribtionProvider);
  }

  @Override
  public void inject(ListingPresenter presenter) {
    listingPresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(WebViewPagerPresenter presenter) {
    webViewPagerPresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(ListingFragment fragment) {
    listingFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(WebViewPagerFragment fragment) {
    webViewPagerFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SplashScreenActivity activity) {
    splashScreenActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Holds the modules until build. presenterModule is fixed to a new instance, while appModule
   * must come from the caller because its constructor needs a Context.
   */
  public static final class Builder {
    private final PresenterModule presenterModule = new PresenterModule();

    private AppModule appModule;

    private Builder() {}

    /**
     * Fails with IllegalStateException when appModule was never set, rather than building a
     * component whose Picasso provider has no module.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    /**
     * checkNotNull rejects a null module here, so the null test in build only catches the case
     * where this was never called.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
