/*
 * Builds the forgot-password object graph. The builder takes the view module and the app component
 * and rejects a build without either. inject gives the activity its shared state helper and a new
 * presenter. The presenter gets the fragment as its view and the user API, and then its
 * member-injection step runs.
 */
package com.telladex.yingbao.account.forget;

import com.telladex.xm.common.ActivityHelper;
import com.telladex.yingbao.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerForgetPasswordComponent implements ForgetPasswordComponent {
  private ForgetPasswordViewModule presenterModule;

  private AppComponent appComponent;

  private DaggerForgetPasswordComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A new presenter is made each time this is called, so each inject gives the activity its own
   * instance.
   */
  private ForgetPresenter getPresenter() {
    return injectPresenter(ForgetPresenterFactory.create());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.presenterModule = builder.presenterModule;
  }

  @Override
  public void inject(ForgetPasswordActivity activity) {
    injectActivity(activity);
  }

  private ForgetPasswordActivity injectActivity(ForgetPasswordActivity instance) {
    ActivityHelper.injectToaster(instance, Preconditions.checkNotNull(appComponent.getToastUtils(), "Cannot return null from a non-@Nullable component method"));
    ForgetPasswordActivityInjector.setPresenter(instance, getPresenter());
    return instance;
  }

  /**
   * The view and user API are set before injectMembers runs, so that step can use both. A null
   * user API from the app component fails here with an error.
   */
  private ForgetPresenter injectPresenter(ForgetPresenter instance) {
    ForgetPresenterMembersInjector.injectView(instance, ForgetPasswordViewFactory.requireView(presenterModule));
    ForgetPresenterMembersInjector.injectUserApi(instance, Preconditions.checkNotNull(appComponent.getUserApi(), "Cannot return null from a non-@Nullable component method"));
    ForgetPresenterMembersInjector.injectMembers(instance);
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private ForgetPasswordViewModule presenterModule;

    private Builder() {
    }

    /**
     * Both dependencies are checked here rather than at first use, so a missing one fails at build
     * time.
     */
    public ForgetPasswordComponent build() {
      if (presenterModule == null) {
        throw new IllegalStateException(ForgetPasswordViewModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerForgetPasswordComponent(this);
    }

    public Builder setPresenterModule(ForgetPasswordViewModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
