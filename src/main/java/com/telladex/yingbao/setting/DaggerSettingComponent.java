/*
 * Assembles the settings screen's object graph from an AppComponent and a SettingModule. The
 * builder requires both. inject(activity) attaches the app helper state to the activity and
 * creates a fresh SettingPresenter. It fills the presenter's fields from the app component and the
 * module, lets the presenter register with its view, and stores it on the activity. Every inject
 * call builds a new presenter; nothing is cached between calls.
 */
package com.telladex.yingbao.setting;

import com.telladex.xm.common.ActivityHelper;
import com.telladex.yingbao.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerSettingComponent implements SettingComponent {
  private AppComponent appComponent;

  private SettingModule settingModule;

  private DaggerSettingComponent(DaggerSettingComponentBuilder builder) {
    initialize(builder);
  }

  public static DaggerSettingComponentBuilder builder() {
    return new DaggerSettingComponentBuilder();
  }

  private SettingPresenter createPresenter() {
    // create returns a presenter with every field null, so it is only usable after injectPresenter
    // fills it.
    return injectPresenter(SettingPresenter_Factory.create());
  }

  private void initialize(final DaggerSettingComponentBuilder builder) {
    this.appComponent = builder.appComponent;
    this.settingModule = builder.settingModule;
  }

  @Override
  public void inject(SettingActivity activity) {
    injectActivity(activity);
  }

  private SettingPresenter injectPresenter(SettingPresenter instance) {
    // api comes from getUserApi and tokenInterceptor from getTokenInterceptor. Each app-component
    // getter is null-checked, so a null fails here with NullPointerException instead of later
    // inside the presenter.
    SettingPresenter_MembersInjector.setApi(instance,
        Preconditions.checkNotNull(appComponent.getUserApi(), "Cannot return null from a non-@Nullable component method"));
    SettingPresenter_MembersInjector.setTokenInterceptor(instance,
        Preconditions.checkNotNull(appComponent.getTokenInterceptor(), "Cannot return null from a non-@Nullable component method"));
    SettingPresenter_MembersInjector.setView(instance,
        SettingModule_ProvideViewFactory.provideViewChecked(settingModule));
    SettingPresenter_MembersInjector.setDaoSession(instance,
        Preconditions.checkNotNull(appComponent.getDaoSession(), "Cannot return null from a non-@Nullable component method"));
    SettingPresenter_MembersInjector.setLoginUser(instance,
        Preconditions.checkNotNull(appComponent.getLoginUser(), "Cannot return null from a non-@Nullable component method"));
    // Must stay last: it calls attachView, which passes the presenter to view.setPresenter, so view
    // has to be assigned above.
    SettingPresenter_MembersInjector.inject(instance);
    return instance;
  }

  private SettingActivity injectActivity(SettingActivity instance) {
    ActivityHelper.injectToaster(instance, Preconditions.checkNotNull(appComponent.getToastUtils(), "Cannot return null from a non-@Nullable component method"));
    // Runs after the activity state is attached and replaces any presenter the activity already
    // held.
    SettingActivityMembers.injectPresenter(instance, createPresenter());
    return instance;
  }

  public static final class DaggerSettingComponentBuilder {
    private SettingModule settingModule;

    private AppComponent appComponent;

    private DaggerSettingComponentBuilder() {
    }

    public SettingComponent build() {
      // build throws IllegalStateException naming whichever piece is missing; the setters below
      // already reject null with NullPointerException.
      if (settingModule == null) {
        throw new IllegalStateException(SettingModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettingComponent(this);
    }

    public DaggerSettingComponentBuilder setSettingModule(SettingModule settingModule) {
      this.settingModule = Preconditions.checkNotNull(settingModule);
      return this;
    }

    public DaggerSettingComponentBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
