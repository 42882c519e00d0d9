/*
 * Builds a presenter for an activity and wires it into that activity, using a module that supplies
 * the view and an app component that supplies the toast helper and service API. A caller obtains a
 * Builder, sets both dependencies and calls build, which rejects a missing one. Each inject call
 * then sets the toaster, creates a fresh presenter, fills its view and data source, attaches it to
 * the view and finally stores it in the activity.
 */
package com.telladex.yingbao.yuesao.service2;

import com.telladex.xm.common.ActivityHelper;
import com.telladex.yingbao.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerYActivityComponent implements ActivityInjector {
    private AppComponent appComponent;

    private YModule module;

    private DaggerYActivityComponent(Builder builder) {
        initFields(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private YPresenter createPresenter() {
        return injectPresenter(PresenterFactory.newInstance());
    }

    private void initFields(final Builder builder) {
        this.appComponent = builder.appComponent;
        this.module = builder.module;
    }

    @Override
    public void inject(YActivity activity) {
        injectActivity(activity);
    }

    private YActivity injectActivity(YActivity instance) {
        // Fails with a NullPointerException carrying this message if the app component hands back
        // no toast helper.
        ActivityHelper.injectToaster(instance, Preconditions.checkNotNull(appComponent.getToastUtils()
                , "Cannot return null from a non-@Nullable component method"));
        ActivityPresenterInjector.injectPresenter(instance, createPresenter());
        return instance;
    }

    /**
     * View and data source must be set before injectFields, because that step calls attach, which
     * hands the presenter to its view.
     */
    private YPresenter injectPresenter(YPresenter instance) {
        PresenterInjector.injectView(instance, ViewFactory.provideView(module));
        PresenterInjector.injectRepository(instance, Preconditions.checkNotNull(appComponent
                .getServiceApi(), "Cannot return null from a non-@Nullable component method"));
        PresenterInjector.injectFields(instance);
        return instance;
    }

    public static final class Builder {
        private YModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        public ActivityInjector build() {
            // A missing dependency is reported by its class name, with the module checked first.
            if (module == null) {
                throw new IllegalStateException(YModule.class.getCanonicalName() + " must be " +
                        "set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() +
                        " must be " +
                        "set");
            }
            return new DaggerYActivityComponent(this);
        }

        public Builder yModule(YModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
