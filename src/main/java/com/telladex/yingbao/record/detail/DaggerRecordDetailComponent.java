/*
 * Builds the record detail object graph from a RecordDetailModule and the app component. Injecting
 * an activity first attaches its state through the app helper. It then creates a presenter, fills
 * in its view, repository and record, lets the presenter hand itself to the view, and stores it on
 * the activity.
 */
package com.telladex.yingbao.record.detail;

import com.telladex.xm.common.ActivityHelper;
import com.telladex.yingbao.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerRecordDetailComponent implements RecordDetailComponent {
  private RecordDetailModule module;

  private AppComponent appComponent;

  private DaggerRecordDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(Builder builder) {

    this.appComponent = builder.appComponent;
    this.module = builder.module;
  }

  @Override
  public void inject(RecordDetailActivity activity) {
    injectActivity(activity);
  }

  private RecordDetailPresenterImpl injectPresenter(RecordDetailPresenterImpl instance) {
    RecordDetailPresenterInjector.setView(instance, RecordDetailViewFactory.provideViewChecked(module));
    // getServiceApi must not return null, and a null fails here with the given message instead of
    // later in load.
    RecordDetailPresenterInjector.setRepository(instance, Preconditions.checkNotNull(appComponent.getServiceApi(), "Cannot return null from a non-@Nullable component method"));
    RecordDetailPresenterInjector.setRecord(instance, RecordDetailRecordFactory.provideRecordChecked(module));
    // Runs last because attachView calls view.setPresenter, so the view must already be set, and the
    // record and repository are in place before the fragment can call load.
    RecordDetailPresenterInjector.attach(instance);
    return instance;
  }

  private RecordDetailActivity injectActivity(RecordDetailActivity instance) {
    // The app helper gets the same non-null check before the activity's state is attached.
    ActivityHelper.injectToaster(instance, Preconditions.checkNotNull(appComponent.getToastUtils(), "Cannot return null from a non-@Nullable component method"));

    RecordDetailInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  private RecordDetailPresenterImpl createPresenter() {
    return injectPresenter(RecordDetailPresenterFactory.create());
  }

  public static final class Builder {
    private RecordDetailModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    public RecordDetailComponent build() {
      // Both inputs are required, and a missing one fails at build time with its class name in the
      // message.
      if (module == null) {
        throw new IllegalStateException(RecordDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRecordDetailComponent(this);
    }

    public Builder setModule(RecordDetailModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
