/*
 * Wires the evaluation screen by hand. The builder collects an EvaluationModule and the app-wide
 * AppComponent, and inject fills the activity's toaster and presenter. Building the presenter
 * creates a bare EvaluationPresenterImpl and sets its view and service from the module and its API
 * client and Gson from AppComponent. It then attaches the presenter, which hands it to the view. A
 * new presenter is built on each inject call.
 */
package com.telladex.yingbao.yuesao.evaluation;

import static dagger.internal.Preconditions.checkNotNull;

import com.telladex.xm.common.ActivityHelper;
import com.telladex.yingbao.AppComponent;

public final class EvaluationComponent implements ActivityInjector {
    private AppComponent appComponent;

    private EvaluationModule presenterModule;

    public static EvaluationComponentBuilder builder() {
        return new EvaluationComponentBuilder();
    }

    private EvaluationComponent(EvaluationComponentBuilder builder) {
        this.initialize(builder);
    }

    private EvaluationPresenterImpl buildPresenter() {
        return injectMembers(EvaluationPresenterFactory.newPresenter());
    }

    private EvaluationActivity injectActivity(EvaluationActivity activity) {
        // The toaster comes from AppComponent; a null result throws NullPointerException with the
        // given message instead of being stored.
        ActivityHelper.injectToaster(activity, checkNotNull(
                this.appComponent.getToastUtils(),
                "Cannot return null from a non-@Nullable component method"));
        ActivityFieldInjector.injectPresenter(activity, buildPresenter());
        return activity;
    }

    private void initialize(EvaluationComponentBuilder builder) {
        this.appComponent = builder.appComponent;
        this.presenterModule = builder.module;
    }

    private EvaluationPresenterImpl injectMembers(EvaluationPresenterImpl instance) {
        PresenterMemberInjector.setView(instance, EvaluationViewProvider.provideViewNonNull(presenterModule));
        PresenterMemberInjector.setRepository(instance, checkNotNull(
                appComponent.getServiceApi(),
                "Cannot return null from a non-@Nullable component method"));
        PresenterMemberInjector.setGson(instance, checkNotNull(
                appComponent.getGson(),
                "Cannot return null from a non-@Nullable component method"));
        PresenterMemberInjector.setService(instance, EvaluationServiceProvider.provideServiceNonNull(presenterModule));
        // Attach runs last because it gives this presenter to the fragment, which can start a load
        // at once; by then repository and service, which every load reads, are set.
        PresenterMemberInjector.attachPresenter(instance);
        return instance;
    }

    @Override
    public void inject(EvaluationActivity activity) {
        injectActivity(activity);
    }

    public static final class EvaluationComponentBuilder {
        private EvaluationModule module;

        private AppComponent appComponent;

        private EvaluationComponentBuilder() {
        }

        /**
         * Both parts are required; a missing one fails here with IllegalStateException naming its
         * class, rather than later during injection.
         */
        public ActivityInjector build() {
            if (module == null) {
                throw new IllegalStateException(EvaluationModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new EvaluationComponent(this);
        }

        public EvaluationComponent.EvaluationComponentBuilder evaluationModule(EvaluationModule module) {
            // A null argument throws immediately.
            this.module = checkNotNull(module);
            return this;
        }

        public EvaluationComponent.EvaluationComponentBuilder appComponent(AppComponent appComponent) {
            this.appComponent = checkNotNull(appComponent);
            return this;
        }
    }
}
