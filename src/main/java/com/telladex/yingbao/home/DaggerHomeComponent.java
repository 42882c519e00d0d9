/*
 * Wires the home screen together. A Builder collects a HomeViewModule and an AppComponent, and
 * inject fills a HomeFragment. Each inject call builds a fresh HomePresenter and gives it the
 * module's view plus the app component's Gson and HomeApi. It then hands that presenter and the
 * app component's LoginGuard to the fragment. Both builder inputs are required before build.
 */
package com.telladex.yingbao.home;

import static dagger.internal.Preconditions.checkNotNull;

import com.telladex.yingbao.AppComponent;

public final class DaggerHomeComponent implements HomeComponent {
  private HomeViewModule homeViewModule;

  private AppComponent appComponent;

  private DaggerHomeComponent(Builder builder) {    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private HomePresenter providePresenter() {
    // HomePresenter_Factory.create() returns a bare presenter, so its fields stay null until
    // injectPresenter fills them; every call yields a new instance.
    return injectPresenter(HomePresenter_Factory.create());
  }

  private void initialize(final Builder builder) {

      this.homeViewModule = builder.homeViewModule;
      this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(HomeFragment fragment) {
      injectHomeFragment(fragment);
  }

  private HomePresenter injectPresenter(HomePresenter instance) {
      HomePresenterInjector.injectView(instance, HomeViewModule_ProvideViewFactory.proxyProvideView(homeViewModule));
      // checkNotNull turns a null from the app component into a NullPointerException carrying this
      // message, so injection fails at once rather than later inside the presenter.
      HomePresenterInjector.injectGson(instance,  checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method")) ;
      HomePresenterInjector.injectRepository(instance,  checkNotNull(appComponent.getHomeApi(), "Cannot return null from a non-@Nullable component method")) ;
      return instance;
  }

  private HomeFragment injectHomeFragment(HomeFragment instance) {
      HomeFragmentInjector.injectPresenter(instance, providePresenter()) ;
      HomeFragmentInjector.injectNavigator(instance,  checkNotNull(appComponent.getLoginGuard(), "Cannot return null from a non-@Nullable component method")) ;
      return instance;
  }

  public static final class Builder {
    private HomeViewModule homeViewModule;
    private AppComponent appComponent;

    private Builder() {  }

    public HomeComponent build() {
      // build throws IllegalStateException if either setter was skipped, and the setters
      // themselves reject null arguments, so a built component always has both inputs.
      if (homeViewModule == null) {
        throw new IllegalStateException(HomeViewModule.class.getCanonicalName() + " must be set");
      }

      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }

      return new DaggerHomeComponent(this);
    }

    public Builder homeViewModule(HomeViewModule homeViewModule) {
        this.homeViewModule = checkNotNull(homeViewModule);
        return this;
    }

    public Builder appComponent(AppComponent appComponent) {
        this.appComponent = checkNotNull(appComponent);
        return this;
    }
  }
}
