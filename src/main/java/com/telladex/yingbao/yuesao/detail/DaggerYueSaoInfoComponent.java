/*
 * Wires a YueSaoInfoActivity with its toaster and a newly built presenter, taking the view and
 * service from the module and the API, logged-in user, appointment management and toaster from the
 * AppComponent. Builder collects both dependencies, and build will not go on unless both are set.
 * inject goes through injectActivity, which calls createPresenter; that makes a bare presenter,
 * fills its fields and only then runs its initialize hook. If any AppComponent getter returns
 * null, injection stops with a NullPointerException.
 */
package com.telladex.yingbao.yuesao.detail;

import com.telladex.xm.common.ActivityHelper;
import com.telladex.yingbao.AppComponent;

public final class DaggerYueSaoInfoComponent implements YueSaoInfoInjector {
  /**
   * Copied from the builder and never null after build, since build checks both this and
   * appComponent.
   */
  private YueSaoInfoModule module;

  private AppComponent appComponent;

  private DaggerYueSaoInfoComponent(Builder builder) {
    this.initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.module = builder.module;

    this.appComponent = builder.appComponent;

  }

  @Override
  public void inject(YueSaoInfoActivity activity) {
    // A new presenter is created on every call, so injecting the same activity twice replaces its
    // presenter.
    injectActivity(activity);
  }

  /**
   * Fields are set before initialize runs, because initialize calls attachView, which uses
   * view.
   */
  private YueSaoInfoPresenterImpl injectPresenterFields(YueSaoInfoPresenterImpl instance) {
    YueSaoInfoPresenterInjector.injectView(
        instance, ViewFactory.provideViewChecked(module));
    YueSaoInfoPresenterInjector.injectApiService(
        instance, dagger.internal.Preconditions.checkNotNull(appComponent.getServiceApi(), "Cannot return null from a non-@Nullable component method"));
    YueSaoInfoPresenterInjector.injectLoginUser(
        instance, dagger.internal.Preconditions.checkNotNull(appComponent.getLoginUser(), "Cannot return null from a non-@Nullable component method"));
    YueSaoInfoPresenterInjector.injectService(
        instance, ServiceFactory.provideServiceChecked(module));
    YueSaoInfoPresenterInjector.injectAppointmentManagement(
        instance, dagger.internal.Preconditions.checkNotNull(appComponent.getAppointmentManagement(), "Cannot return null from a non-@Nullable component method"));
    YueSaoInfoPresenterInjector.initialize(instance);
    return instance;
  }

  /**
   * Sets the toaster first and then the presenter, so a null from getToastUtils stops injection
   * before any presenter is built.
   */
  private YueSaoInfoActivity injectActivity(YueSaoInfoActivity instance) {
    ActivityHelper.injectToaster(instance, dagger.internal.Preconditions.checkNotNull(appComponent.getToastUtils(), "Cannot return null from a non-@Nullable component method"));
    YueSaoInfoActivityMembersInjector.injectPresenter(
        instance, createPresenter());
    return instance;
  }

  /**
   * Starts from an instance with no fields set, so injectPresenterFields must run before the
   * presenter is used.
   */
  private YueSaoInfoPresenterImpl createPresenter() {
    return injectPresenterFields(YueSaoInfoPresenterImpl_Factory.createEmpty());
  }

  public static final class Builder {
    private YueSaoInfoModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Fails with IllegalStateException naming the missing type; for example, when only
     * appComponent was given, the message names YueSaoInfoModule.
     */
    public YueSaoInfoInjector build() {
      if (module == null) {
        throw new IllegalStateException(YueSaoInfoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerYueSaoInfoComponent(this);
    }

    /**
     * Passing null throws NullPointerException here, so the checks in build only catch a setter
     * that was never called.
     */
    public Builder yueSaoInfoModule(YueSaoInfoModule module) {
      this.module = dagger.internal.Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
