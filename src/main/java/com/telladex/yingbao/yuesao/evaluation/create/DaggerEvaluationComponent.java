/*
 * Builds the objects for the evaluation screen: the builder collects a presenter module and the
 * app-wide component, and inject fills an EvaluationActivity with a toaster and an
 * EvaluationPresenter. The presenter's view and service come from the presenter module. Its
 * database session, logged-in user, service API and image uploader come from the app component.
 * Both builder inputs must be set before build, and each inject call constructs a fresh presenter.
 */
package com.telladex.yingbao.yuesao.evaluation.create;

import com.telladex.xm.common.ActivityHelper;
import com.telladex.yingbao.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerEvaluationComponent implements EvaluationComponent {
  private AppComponent appComponent;

  private EvaluationPresenterModule presenterModule;

  private DaggerEvaluationComponent(EvaluationComponentBuilder builder) {
    initialize(builder);
  }

  public static EvaluationComponentBuilder builder() {
    return new EvaluationComponentBuilder();
  }

  /**
   * Nothing is cached, so each call yields a new presenter, and a second inject gives the fragment
   * a new presenter in place of the first.
   */
  private EvaluationPresenter createPresenter() {
    return injectPresenter(EvaluationPresenter_Factory.newInstance());
  }

  private void initialize(final EvaluationComponentBuilder builder) {
    appComponent = builder.appComponent;
    presenterModule = builder.presenterModule;
  }

  @Override
  public void inject(EvaluationActivity activity) {
    injectActivity(activity);
  }

  /**
   * Fields are set first and injectMembers runs last, because it calls attach, which hands the
   * presenter to its view; by then the presenter already holds everything submit needs. A null
   * from any app component getter stops injection with a NullPointerException carrying the given
   * message.
   */
  private EvaluationPresenter injectPresenter(EvaluationPresenter instance) {
    EvaluationPresenter_MembersInjector.setView(
        instance,
        com.telladex.yingbao.yuesao.evaluation.create.EvaluationViewModule.requireView(presenterModule));
    EvaluationPresenter_MembersInjector.setGreenRepository(instance, Preconditions.checkNotNull(appComponent.getDaoSession(), "Cannot return null from a non-@Nullable component method"));
    EvaluationPresenter_MembersInjector.setLoginUser(instance, Preconditions.checkNotNull(appComponent.getLoginUser(), "Cannot return null from a non-@Nullable component method"));
    EvaluationPresenter_MembersInjector.setEvaluationApi(instance, Preconditions.checkNotNull(appComponent.getServiceApi(), "Cannot return null from a non-@Nullable component method"));
    EvaluationPresenter_MembersInjector.setApiClient(instance, Preconditions.checkNotNull(appComponent.getImageUploader(), "Cannot return null from a non-@Nullable component method"));
    EvaluationPresenter_MembersInjector.setService(
        instance,
        EvaluationServiceModule.requireService(presenterModule));
    EvaluationPresenter_MembersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * The toaster is set before the presenter, and the presenter goes in through
   * EvaluationActivityInjector.
   */
  private EvaluationActivity injectActivity(EvaluationActivity activity) {
    ActivityHelper.injectToaster(activity, Preconditions.checkNotNull(appComponent.getToastUtils(), "Cannot return null from a non-@Nullable component method"));
    EvaluationActivityInjector.injectPresenter(activity, createPresenter());
    return activity;
  }

  public static final class EvaluationComponentBuilder {
    private EvaluationPresenterModule presenterModule;

    private AppComponent appComponent;

    private EvaluationComponentBuilder() {}

    /**
     * Fails with IllegalStateException naming the missing type; the setters below already reject
     * null, so this fires only when a setter was never called.
     */
    public EvaluationComponent build() {
      if (presenterModule == null) {
        throw new IllegalStateException(EvaluationPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEvaluationComponent(this);
    }

    public EvaluationComponentBuilder presenterModule(EvaluationPresenterModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    public EvaluationComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
