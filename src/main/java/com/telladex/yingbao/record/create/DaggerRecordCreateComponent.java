/*
 * Wires the record-creation screen together. A Builder collects the view module and the app-wide
 * component. inject then builds a fresh presenter, fills in its view, repositories, user and Gson,
 * and hands it to the activity along with a toaster. Each value taken from AppComponent is
 * null-checked at injection time, not at build time.
 */
package com.telladex.yingbao.record.create;

import com.telladex.xm.common.ActivityHelper;
import com.telladex.yingbao.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerRecordCreateComponent implements RecordCreateComponent {
  private AppComponent appComponent;

  private RecordCreateViewModule viewModule;

  private DaggerRecordCreateComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a new presenter on every call, so each inject gives the activity its own instance. The
   * bare presenter from create has no fields set until injectPresenter fills them.
   */
  private RecordCreatePresenter getRecordCreatePresenter() {
    return injectPresenter(RecordCreatePresenterFactory.create());
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.viewModule = builder.viewModule;
  }

  @Override
  public void inject(RecordCreateActivity activity) {
    injectActivity(activity);
  }

  /**
   * The view must be set before injectMembers, because that step calls attachView, which passes
   * the presenter to view.setPresenter; reordering would dereference a null view.
   */
  private RecordCreatePresenter injectPresenter(RecordCreatePresenter instance) {
    RecordCreatePresenterInjector.setView(instance, RecordCreateViewFactory.provideViewOrThrow(viewModule));
    RecordCreatePresenterInjector.setRecordRepository(instance, Preconditions.checkNotNull(appComponent.getServiceApi(), "Cannot return null from a non-@Nullable component method"));
    RecordCreatePresenterInjector.setMediaRepository(instance, Preconditions.checkNotNull(appComponent.getImageUploader(), "Cannot return null from a non-@Nullable component method"));
    RecordCreatePresenterInjector.setUser(instance, Preconditions.checkNotNull(appComponent.getLoginUser(), "Cannot return null from a non-@Nullable component method"));
    RecordCreatePresenterInjector.setGson(instance, Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    RecordCreatePresenterInjector.injectMembers(instance);
    return instance;
  }

  /**
   * The toaster is injected first, so a null from getToastUtils throws NullPointerException with
   * this message before any presenter is built.
   */
  private RecordCreateActivity injectActivity(RecordCreateActivity instance) {
    ActivityHelper.injectToaster(instance, Preconditions.checkNotNull(appComponent.getToastUtils(), "Cannot return null from a non-@Nullable component method"));
    RecordCreateActivityInjector.injectPresenter(instance, getRecordCreatePresenter());
    return instance;
  }

  public static final class Builder {
    private RecordCreateViewModule viewModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both parts are required: a missing one throws IllegalStateException naming its class, with
     * the module checked first.
     */
    public RecordCreateComponent build() {
      if(viewModule == null) {
        throw new IllegalStateException(RecordCreateViewModule.class.getCanonicalName() + " must be set");
      }
      if(appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRecordCreateComponent(this);
    }

    /**
     * Rejects null at once with NullPointerException, so build's checks only catch parts that were
     * never set.
     */
    public Builder recordCreateViewModule(RecordCreateViewModule viewModule) {
      this.viewModule = Preconditions.checkNotNull(viewModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
