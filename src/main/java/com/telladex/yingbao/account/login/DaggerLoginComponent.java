/*
 * Implements LoginComponent: a Builder collects a LoginViewModule and an AppComponent, and inject
 * gives a LoginActivity a toaster and a newly built LoginPresenter. The presenter takes its API,
 * token store, DAO session, shared LoginUser and context from AppComponent and its view from the
 * module; attachView then hands it to that view.
 */
package com.telladex.yingbao.account.login;

import com.telladex.xm.common.ActivityHelper;
import com.telladex.yingbao.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerLoginComponent implements LoginComponent {
  private AppComponent appComponent;

  private LoginViewModule viewModule;

  private DaggerLoginComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Not cached: every inject call creates and wires a new presenter.
   */
  private LoginPresenter getLoginPresenter() {
    return injectLoginPresenter(LoginPresenterFactory.create());
  }

  private void initialize(final Builder builder) {

    this.appComponent = builder.appComponent;
    this.viewModule = builder.viewModule;
  }

  @Override
  public void inject(LoginActivity activity) {
    injectLoginActivity(activity);
  }

  /**
   * injectMembers runs last because attachView needs the view set above; a null from any
   * AppComponent getter makes checkNotNull throw NullPointerException with the given message.
   */
  private LoginPresenter injectLoginPresenter(LoginPresenter instance) {
    LoginPresenterMembersInjector.injectUserApi(instance, Preconditions.checkNotNull(appComponent.getUserApi(), "Cannot return null from a non-@Nullable component method"));
    LoginPresenterMembersInjector.injectTokenStore(instance, Preconditions.checkNotNull(appComponent.getTokenInterceptor(), "Cannot return null from a non-@Nullable component method"));
    LoginPresenterMembersInjector.injectView(instance, LoginViewFactory.provideView(viewModule));
    LoginPresenterMembersInjector.injectUserDaoManager(instance, Preconditions.checkNotNull(appComponent.getDaoSession(), "Cannot return null from a non-@Nullable component method"));
    LoginPresenterMembersInjector.injectUser(instance, Preconditions.checkNotNull(appComponent.getLoginUser(), "Cannot return null from a non-@Nullable component method"));
    LoginPresenterMembersInjector.injectContext(instance, Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
    LoginPresenterMembersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Building the presenter here also calls setPresenter on the login fragment through attachView.
   */
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    ActivityHelper.injectToaster(instance, Preconditions.checkNotNull(appComponent.getToastUtils(), "Cannot return null from a non-@Nullable component method"));
    LoginActivityMembersInjector.injectPresenter(instance, getLoginPresenter());
    return instance;
  }

  public static final class Builder {
    private LoginViewModule viewModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both parts are required; a missing one fails here with IllegalStateException naming its
     * class, rather than later during injection.
     */
    public LoginComponent build() {
      if (viewModule == null) {
        throw new IllegalStateException(LoginViewModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }

    public Builder viewModule(LoginViewModule viewModule) {
      // Null is rejected at the setter, so build only has to detect parts that were never set.
      this.viewModule = Preconditions.checkNotNull(viewModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
