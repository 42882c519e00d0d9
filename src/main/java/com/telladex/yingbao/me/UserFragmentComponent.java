/*
 * Wires UserFragment and a new UserPresenter from an AppComponent and a UserViewModule. Builder
 * collects both, and build refuses to continue without either one. inject sets the fragment's
 * user, then creates and fills a presenter, then sets the LoginGuard. Every value taken from
 * AppComponent is null-checked, so a null there makes injection fail with NullPointerException.
 */
package com.telladex.yingbao.me;

import com.telladex.yingbao.AppComponent;

public final class UserFragmentComponent implements UserFragmentInjector {
  private AppComponent appComponent;

  private UserViewModule viewModule;

  private UserFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a new presenter on each call, so each inject gives the fragment a distinct presenter.
   */
  private UserPresenter providePresenter() {
    return injectPresenter(UserPresenterFactory.create());
  }

  private void initialize(final Builder builder) {

    this.appComponent = builder.appComponent;

    this.viewModule = builder.viewModule;
  }

  @Override
  public void inject(UserFragment fragment) {
    injectFragment(fragment);
  }

  /**
   * Fills all five presenter fields: the view comes from the module, and the login user, service
   * API, DAO session and Gson come from AppComponent.
   */
  private UserPresenter injectPresenter(UserPresenter instance) {
    UserPresenterSetters.setView(
        instance, UserViewFactory.requireView(viewModule));
    UserPresenterSetters.setUser(
        instance, dagger.internal.Preconditions.checkNotNull(
            appComponent.getLoginUser(),
            "Cannot return null from a non-@Nullable component method"));
    UserPresenterSetters.setRepository(
        instance, dagger.internal.Preconditions.checkNotNull(
            appComponent.getServiceApi(),
            "Cannot return null from a non-@Nullable component method"));
    UserPresenterSetters.setGreenDaoHelper(
        instance, dagger.internal.Preconditions.checkNotNull(
            appComponent.getDaoSession(),
            "Cannot return null from a non-@Nullable component method"));
    UserPresenterSetters.setGson(
        instance, dagger.internal.Preconditions.checkNotNull(
            appComponent.getGson(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private UserFragment injectFragment(UserFragment instance) {
    UserFragmentSetters.setUser(
        instance, dagger.internal.Preconditions.checkNotNull(
            appComponent.getLoginUser(),
            "Cannot return null from a non-@Nullable component method"));
    // The presenter is built between the other two assignments. The fragment and the presenter
    // each get their user from separate getLoginUser calls.
    UserFragmentSetters.setPresenter(instance, providePresenter());
    UserFragmentSetters.setLoginHelper(
        instance, dagger.internal.Preconditions.checkNotNull(
            appComponent.getLoginGuard(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private UserViewModule viewModule;

    private Builder() {}

    public UserFragmentInjector build() {
      // viewModule is checked first, so when both are missing the message names UserViewModule.
      if (viewModule == null) {
        throw new IllegalStateException(
            UserViewModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            com.telladex.yingbao.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new UserFragmentComponent(this);
    }

    public Builder viewModule(UserViewModule viewModule) {
      // Null is rejected here at once with NullPointerException, not later at build.
      this.viewModule = dagger.internal.Preconditions.checkNotNull(viewModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
