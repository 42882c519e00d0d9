/*
 * Assembles the splash screen's graph from an AppComponent and a SplashModule. inject(activity)
 * attaches the app helper state to the activity and creates a fresh SplashPresenter. It fills api,
 * tokenStore, view, loginUser and daoSession with null-checked values, lets the presenter register
 * with the fragment, and stores the presenter on the activity. The clear-token flag is not part of
 * this graph; SplashActivity sets it afterwards.
 */
package com.telladex.yingbao.splash;

import com.telladex.xm.common.ActivityHelper;
import com.telladex.yingbao.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerSplashComponent implements SplashComponent {
  private AppComponent appComponent;

  private SplashModule splashModule;

  private DaggerSplashComponent(DaggerSplashComponentBuilder builder) {
    initialize(builder);
  }

  public static DaggerSplashComponentBuilder builder() {
    return new DaggerSplashComponentBuilder();
  }

  private SplashPresenter createPresenter() {
    // The factory's create leaves every field null, so only this injectPresenter pass makes the
    // presenter usable.
    return injectPresenter(SplashPresenter_Factory.create());
  }

  private void initialize(final DaggerSplashComponentBuilder builder) {
    this.appComponent = builder.appComponent;
    this.splashModule = builder.splashModule;
  }

  @Override
  public void inject(SplashActivity activity) {
    injectActivity(activity);
  }

  private SplashPresenter injectPresenter(SplashPresenter instance) {
    SplashPresenter_MembersInjector.setApi(instance,
        Preconditions.checkNotNull(appComponent.getUserApi(), "Cannot return null from a non-@Nullable component method"));
    SplashPresenter_MembersInjector.setTokenStore(instance,
        Preconditions.checkNotNull(appComponent.getTokenInterceptor(), "Cannot return null from a non-@Nullable component method"));
    // view is the fragment that SplashActivity passed into the module, re-checked for null by
    // provideViewChecked.
    SplashPresenter_MembersInjector.setView(instance,
        SplashModule_ProvideViewFactory.provideViewChecked(splashModule));
    SplashPresenter_MembersInjector.setLoginUser(instance,
        Preconditions.checkNotNull(appComponent.getLoginUser(), "Cannot return null from a non-@Nullable component method"));
    SplashPresenter_MembersInjector.setDaoSession(instance,
        Preconditions.checkNotNull(appComponent.getDaoSession(), "Cannot return null from a non-@Nullable component method"));
    // Stays last because attachView calls view.setPresenter, which needs view assigned above.
    SplashPresenter_MembersInjector.inject(instance);
    return instance;
  }

  private SplashActivity injectActivity(SplashActivity instance) {
    ActivityHelper.injectToaster(instance, Preconditions.checkNotNull(appComponent.getToastUtils(), "Cannot return null from a non-@Nullable component method"));
    // Each inject call builds a new presenter, so injecting twice replaces the activity's
    // presenter.
    SplashActivityMembers.injectPresenter(instance, createPresenter());
    return instance;
  }

  public static final class DaggerSplashComponentBuilder {
    private SplashModule splashModule;

    private AppComponent appComponent;

    private DaggerSplashComponentBuilder() {
    }

    public SplashComponent build() {
      // build throws IllegalStateException naming whichever piece is missing; the setters already
      // reject null with NullPointerException.
      if (splashModule == null) {
        throw new IllegalStateException(SplashModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSplashComponent(this);
    }

    public DaggerSplashComponentBuilder setSplashModule(SplashModule splashModule) {
      this.splashModule = Preconditions.checkNotNull(splashModule);
      return this;
    }

    public DaggerSplashComponentBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
