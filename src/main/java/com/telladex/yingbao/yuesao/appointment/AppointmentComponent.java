/*
 * Builds and injects the appointment screen. The builder requires both a view module and the app
 * component, and inject then gives the activity a toaster and a newly assembled presenter. The
 * presenter comes from AppointmentPresenter_Factory and receives, in order, the view from the
 * module and the service API, appointment management and logged-in user from the app component.
 * AppointmentPresenter_MembersInjector.injectMembers runs last. Each inject call builds a new
 * presenter, and nothing is cached between calls.
 */
package com.telladex.yingbao.yuesao.appointment;

import com.telladex.xm.common.ActivityHelper;
import com.telladex.yingbao.AppComponent;

import dagger.internal.Preconditions;

public final class AppointmentComponent implements AppointmentActivityComponent {
    private AppointmentViewModule appointmentModule;
    private AppComponent appComponent;

    /**
     * Reachable only through the builder's build, which has already rejected any missing
     * dependency, so both fields are non-null from here on.
     */
    private AppointmentComponent(AppointmentComponentBuilder builder) {
        initFromBuilder(builder);
    }

    public static AppointmentComponentBuilder builder() {
        return new AppointmentComponentBuilder();
    }

    private AppointmentPresenter createPresenter() {
        return this.injectPresenter(AppointmentPresenter_Factory.create());
    }

    private void initFromBuilder(AppointmentComponentBuilder builder) {
        this.appComponent = builder.appComponent;
        this.appointmentModule = builder.appointmentModule;
    }

    @Override
    public void inject(AppointmentActivity activity) {
        this.injectActivity(activity);
    }

    private AppointmentPresenter injectPresenter(AppointmentPresenter instance) {
        AppointmentPresenter_MembersInjector.injectView(instance, AppointmentModule_ProvideViewFactory.provideViewChecked(this.appointmentModule));
        AppointmentPresenter_MembersInjector.injectRepository(instance, Preconditions.checkNotNull(this.appComponent.getServiceApi(), "Cannot return null from a non-@Nullable component method"));
        AppointmentPresenter_MembersInjector.injectManagement(instance, Preconditions.checkNotNull(this.appComponent.getAppointmentManagement(), "Cannot return null from a non-@Nullable component method"));
        AppointmentPresenter_MembersInjector.injectUser(instance, Preconditions.checkNotNull(this.appComponent.getLoginUser(), "Cannot return null from a non-@Nullable component method"));
        AppointmentPresenter_MembersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * The toaster is set before the presenter is created and handed over, so it is in place on the
     * activity when the presenter is attached.
     */
    private AppointmentActivity injectActivity(AppointmentActivity instance) {
        ActivityHelper.injectToaster(instance, Preconditions.checkNotNull(this.appComponent.getToastUtils(), "Cannot return null from a non-@Nullable component method"));
        AppointmentActivityInjector.injectActivity(instance, this.createPresenter());
        return instance;
    }

    public static final class AppointmentComponentBuilder {
        private AppointmentViewModule appointmentModule;
        private AppComponent appComponent;

        private AppointmentComponentBuilder() {
        }

        /**
         * The module is checked before the app component, and only the first missing one is named:
         * with neither set, the IllegalStateException names AppointmentViewModule.
         */
        public AppointmentActivityComponent build() {
            if (this.appointmentModule == null) {
                throw new IllegalStateException(AppointmentViewModule.class.getCanonicalName() + " must be set");
            } else if (this.appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else {
                return new AppointmentComponent(this);
            }
        }

        /**
         * Null arguments throw NullPointerException here, so build only ever reports a dependency
         * whose setter was never called.
         */
        public AppointmentComponentBuilder appointmentModule(AppointmentViewModule appointmentModule) {
            this.appointmentModule = Preconditions.checkNotNull(appointmentModule);
            return this;
        }

        public AppointmentComponentBuilder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
