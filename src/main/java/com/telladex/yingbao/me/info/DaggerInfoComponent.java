/*
 * Builds the presenter for the profile screen and injects it into InfoActivity. The Builder must
 * get both the view module and the app component, or build throws. On inject, the activity first
 * gets its app helper attached, and then a new presenter is created and stored in the activity.
 * Presenter wiring sets the view, DAO session, user, service API and uploader, and only then
 * attaches the presenter to its view.
 */
package com.telladex.yingbao.me.info;

import com.telladex.xm.common.ActivityHelper;
import com.telladex.yingbao.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerInfoComponent implements InfoComponent {
  private AppComponent appComponent;

  private InfoViewModule viewModule;

  private DaggerInfoComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private InfoPresenterImpl createPresenter() {
    // Nothing is cached, so every inject creates its own presenter.
    return injectPresenter(InfoPresenterFactory.newInstance());
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.viewModule = builder.viewModule;
  }

  @Override
  public void inject(InfoActivity activity) {
    injectActivity(activity);
  }

  private InfoPresenterImpl injectPresenter(InfoPresenterImpl instance) {
    InfoPresenterInjector.setView(instance, InfoViewProvider.requireNonNullView(viewModule));
    // A null from the app component throws a NullPointerException with this message here, instead
    // of failing later inside the presenter.
    InfoPresenterInjector.setUserManager(instance, Preconditions.checkNotNull(appComponent.getDaoSession(), "Cannot return null from a non-@Nullable component method"));
    InfoPresenterInjector.setUser(instance, Preconditions.checkNotNull(appComponent.getLoginUser(), "Cannot return null from a non-@Nullable component method"));
    InfoPresenterInjector.setApi(instance, Preconditions.checkNotNull(appComponent.getServiceApi(), "Cannot return null from a non-@Nullable component method"));
    InfoPresenterInjector.setUploader(instance, Preconditions.checkNotNull(appComponent.getImageUploader(), "Cannot return null from a non-@Nullable component method"));
    // Must stay last: attachToView hands the presenter to the view, so every field must already be
    // set.
    InfoPresenterInjector.attachPresenter(instance);
    return instance;
  }

  private InfoActivity injectActivity(InfoActivity instance) {
    ActivityHelper.injectToaster(instance, Preconditions.checkNotNull(appComponent.getToastUtils(), "Cannot return null from a non-@Nullable component method"));
    InfoActivityInjector.injectMembers(instance, createPresenter());
    return instance;
  }

  public static final class Builder {
    private InfoViewModule viewModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public InfoComponent build() {
      if (viewModule == null) {
        throw new IllegalStateException(InfoViewModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerInfoComponent(this);
    }

    public Builder setViewModule(InfoViewModule viewModule) {
      // The setters reject null at once, so the checks in build only catch a setter that was never
      // called.
      this.viewModule = Preconditions.checkNotNull(viewModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
