/*
 * Wires the detail screen together: a builder collects a DetailModule and the AppComponent, and
 * inject fills a DetailActivity with the app's toaster and a newly built DetailPresenter. The
 * presenter starts out empty. It is then filled from the module (view and service) and from the
 * app component (API), and only after that does it attach itself to the view, so the fragment and
 * the activity end up holding the same presenter.
 */
package com.telladex.yingbao.yuesao.service.detail;

import com.telladex.xm.common.ActivityHelper;
import com.telladex.yingbao.AppComponent;

public final class DaggerDetailComponent implements ActivityInjector {
  /**
   * Both fields are copied from the builder once and are read on every inject call.
   */
  private AppComponent appComponent;

  private DetailModule module;

  private DaggerDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Starts from a bare presenter, and every call returns a new instance, so each inject gives the
   * activity its own presenter.
   */
  private DetailPresenter newPresenter() {
    return injectPresenter(DetailPresenter_Factory.newDetailPresenter());
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.module = builder.module;
  }

  @Override
  public void inject(DetailActivity activity) {
    injectActivity(activity);
  }

  /**
   * The order matters: view, api and service are set before injectAttachView, which calls
   * view.setPresenter(this) and hands the presenter to the fragment.
   */
  private DetailPresenter injectPresenter(DetailPresenter instance) {
    DetailPresenter_MembersInjector.injectView(instance, DetailModule_ProvideViewFactory.provideViewInstance(module));
    // Dagger's checkNotNull throws NullPointerException with this message if the app component
    // returns no API service.
    DetailPresenter_MembersInjector.injectApiService(instance, dagger.internal.Preconditions.checkNotNull(appComponent.getServiceApi(), "Cannot return null from a non-@Nullable component method"));
    // Fails the same way if the module was built with a null service, which happens when the
    // activity was started without the service extra.
    DetailPresenter_MembersInjector.injectService(instance, DetailModule_ProvideServiceFactory.provideServiceInstance(module));
    DetailPresenter_MembersInjector.injectAttachView(instance);
    return instance;
  }

  private DetailActivity injectActivity(DetailActivity instance) {
    ActivityHelper.injectToaster(instance, dagger.internal.Preconditions.checkNotNull(appComponent.getToastUtils(), "Cannot return null from a non-@Nullable component method"));
    DetailActivityMembersInjector.injectPresenter(instance, newPresenter());
    return instance;
  }

  public static final class Builder {
    private DetailModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both inputs are required, and a missing one fails here with IllegalStateException rather
     * than later during injection.
     */
    public ActivityInjector build() {
      if (module == null) {
        throw new IllegalStateException(DetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDetailComponent(this);
    }

    public Builder module(DetailModule module) {
      this.module = dagger.internal.Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
