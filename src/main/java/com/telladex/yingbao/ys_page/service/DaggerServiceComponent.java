/*
 * Wires one YFragment to its presenter. The Builder collects the app-wide AppComponent and the
 * view module, and build refuses to proceed unless both are set. inject then fills the fragment:
 * it first hands the toast helper to the host activity, then creates an empty presenter, sets its
 * view, API and logged-in user in that order, runs its after-injection hook and stores it on the
 * fragment. Each inject call builds a fresh presenter; nothing is kept between calls.
 */
package com.telladex.yingbao.ys_page.service;

import com.telladex.yingbao.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerServiceComponent implements ServiceComponent {
  private AppComponent appComponent;

  private ServiceViewModule viewModule;

  private DaggerServiceComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private YServicePresenter providePresenter() {
    return injectMembers(YServicePresenterFactory.newEmptyPresenter());
  }

  @Override
  public void inject(YFragment fragment) {
    injectFragment(fragment);
  }

  private YServicePresenter injectMembers(YServicePresenter instance) {
    YServicePresenterInjector.injectView(
        instance, ServiceViewFactory.provideNonNullView(viewModule));
    YServicePresenterInjector.injectApi(
        instance,
        Preconditions.checkNotNull(appComponent.getServiceApi(), "Cannot return null from a non-@Nullable component method"));
    YServicePresenterInjector.injectLoginUser(
        instance,
        Preconditions.checkNotNull(
            appComponent.getLoginUser(),
            "Cannot return null from a non-@Nullable component method"));
    YServicePresenterInjector.finishInjection(instance);
    return instance;
  }

  private YFragment injectFragment(YFragment instance) {
    // The fragment's activity is cast to BaseActivity, so the cast throws if the fragment is
    // hosted by any other kind of activity.
    com.telladex.xm.common.ActivityHelper.injectToaster((com.telladex.xm.common.BaseActivity) instance.getActivity(), Preconditions.checkNotNull(appComponent.getToastUtils(), "Cannot return null from a non-@Nullable component method"));
    FragmentPresenterInjector.injectPresenter(instance, providePresenter());
    return instance;
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;

    this.viewModule = builder.viewModule;
  }

  public static final class Builder {
    private AppComponent appComponent;
    private ServiceViewModule viewModule;

    private Builder() {}

    public ServiceComponent build() {

      // Both checks run at build time rather than in the setters, so a builder missing either
      // dependency fails here with the missing type's name in the message.
      if (viewModule == null) {
        throw new IllegalStateException(
            ServiceViewModule.class.getCanonicalName() + " must be set");
      }

      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }

      return new DaggerServiceComponent(this);
    }

    public Builder setViewModule(ServiceViewModule viewModule) {
      this.viewModule = Preconditions.checkNotNull(viewModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
