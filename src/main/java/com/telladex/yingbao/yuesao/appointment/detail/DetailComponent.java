/*
 * Wires the appointment detail screen. The builder requires a DetailModule and the app component,
 * and inject gives DetailActivity a toaster and a new AppointmentDetailPresenter. The presenter
 * receives the module's view, the service API and the module's appointment, and
 * PresenterInjector.injectAndAttach is called last. Each inject call makes a fresh presenter.
 */
package com.telladex.yingbao.yuesao.appointment.detail;

import com.telladex.xm.common.ActivityHelper;
import com.telladex.yingbao.AppComponent;

import dagger.internal.Preconditions;

public final class DetailComponent implements ActivityInjector {
    private DetailModule detailModule;
    private AppComponent appComponent;

    private DetailComponent(DetailComponentBuilder builder) {
        initFromBuilder(builder);
    }

    public static DetailComponentBuilder builder() {
        return new DetailComponentBuilder();
    }

    private AppointmentDetailPresenter createPresenter() {
        return this.injectPresenter(AppointmentDetailPresenterFactory.create());
    }

    private void initFromBuilder(DetailComponentBuilder builder) {
        this.appComponent = builder.appComponent;
        this.detailModule = builder.detailModule;
    }

    @Override
    public void inject(DetailActivity activity) {
        this.injectActivity(activity);
    }

    /**
     * Unlike the service API, the appointment is passed without a null check, so a null
     * appointment from the intent reaches the presenter as is.
     */
    private AppointmentDetailPresenter injectPresenter(AppointmentDetailPresenter instance) {
        PresenterInjector.injectView(instance, DetailViewFactory.provideViewProxy(this.detailModule));
        PresenterInjector.injectApi(instance, Preconditions.checkNotNull(this.appComponent.getServiceApi(), "Cannot return null from a non-@Nullable component method"));
        PresenterInjector.injectAppointment(instance, this.detailModule.provideAppointment());
        PresenterInjector.injectAndAttach(instance);
        return instance;
    }

    /**
     * checkNotNull turns a null toaster from the app component into an immediate
     * NullPointerException.
     */
    private DetailActivity injectActivity(DetailActivity instance) {
        ActivityHelper.injectToaster(instance, Preconditions.checkNotNull(this.appComponent.getToastUtils(), "Cannot return null from a non-@Nullable component method"));
        DetailActivityMembersInjector.injectPresenter(instance, this.createPresenter());
        return instance;
    }

    public static final class DetailComponentBuilder {
        private DetailModule detailModule;
        private AppComponent appComponent;

        private DetailComponentBuilder() {
        }

        /**
         * The module is checked before the app component; the first missing one is named in the
         * IllegalStateException.
         */
        public ActivityInjector build() {
            if (this.detailModule == null) {
                throw new IllegalStateException(DetailModule.class.getCanonicalName() + " must be set");
            } else if (this.appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else {
                return new DetailComponent(this);
            }
        }

        /**
         * Null arguments fail here, so build only reports dependencies that were never supplied.
         */
        public DetailComponentBuilder detailModule(DetailModule detailModule) {
            this.detailModule = Preconditions.checkNotNull(detailModule);
            return this;
        }

        public DetailComponentBuilder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
