/*
 * Wires the info screen together. A Builder collects the view module and the app-wide component,
 * and build checks that both are present. inject then gives the activity its toaster and a newly
 * built presenter. That presenter gets its view from the module and its DAO session, logged-in
 * user, service API and image uploader from the app component, and it attaches itself to that view
 * last.
 */
package com.telladex.yingbao.ys_page.info;

import static dagger.internal.Preconditions.checkNotNull;

import com.telladex.xm.common.ActivityHelper;
import com.telladex.yingbao.AppComponent;

public final class DaggerInfoComponent implements ActivityInjector {
  private AppComponent appComponent;

  private InfoViewModule viewModule;

  private DaggerInfoComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.appComponent = builder.appComponent;
    this.viewModule = builder.viewModule;
  }

  /**
   * Builds a bare presenter and then fills it, so each call gives a new one and every inject makes
   * its own presenter.
   */
  private InfoPresenter createPresenter() {
    return injectPresenter(InfoPresenter_Factory.newInstance());
  }

  @Override
  public void inject(InfoActivity activity) {
    injectActivity(activity);
  }

  /**
   * The fields are set before injectMembers because it calls attachView, which hands this
   * presenter to the view just injected. Each checkNotNull throws a NullPointerException with its
   * message if the app component returns null.
   */
  private InfoPresenter injectPresenter(InfoPresenter instance) {
    InfoPresenter_MembersInjector.injectView(
        instance, InfoViewModule_ProvideViewFactory.provideViewChecked(viewModule));
    InfoPresenter_MembersInjector.injectLoginDaoSession(
        instance, checkNotNull(appComponent.getDaoSession(), "Cannot return null from a non-@Nullable component method"));
    InfoPresenter_MembersInjector.injectUser(
        instance, checkNotNull(appComponent.getLoginUser(), "Cannot return null from a non-@Nullable component method"));
    InfoPresenter_MembersInjector.injectServiceApi(
        instance, checkNotNull(appComponent.getServiceApi(), "Cannot return null from a non-@Nullable component method"));
    InfoPresenter_MembersInjector.injectImageUploader(
        instance, checkNotNull(appComponent.getImageUploader(), "Cannot return null from a non-@Nullable component method"));
    InfoPresenter_MembersInjector.injectMembers(instance);
    return instance;
  }

  private InfoActivity injectActivity(InfoActivity instance) {
    ActivityHelper.injectToaster(instance, checkNotNull(appComponent.getToastUtils(), "Cannot return null from a non-@Nullable component method"));
    InfoActivityInjector.injectPresenterField(instance, createPresenter());
    return instance;
  }

  public static final class Builder {
    private InfoViewModule viewModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException naming whichever of the two is still unset, checking the view
     * module first.
     */
    public ActivityInjector build() {
      if (viewModule == null) {
        throw new IllegalStateException(InfoViewModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerInfoComponent(this);
    }

    public Builder viewModule(InfoViewModule viewModule) {
      this.viewModule = checkNotNull(viewModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = checkNotNull(appComponent);
      return this;
    }
  }
}
