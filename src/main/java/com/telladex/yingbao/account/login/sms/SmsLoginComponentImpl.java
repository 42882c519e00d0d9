/*
 * Builds and injects the SMS login object graph. Builder collects a module and an app component,
 * and build refuses to proceed without either. inject first hands the activity a toaster, then
 * creates a bare presenter and fills its fields from the module and the app component. It calls
 * attach last so the presenter registers itself with its view. Every value taken from the app
 * component is null-checked, so a missing dependency fails at injection time with a
 * NullPointerException rather than later during a login.
 */
package com.telladex.yingbao.account.login.sms;

import com.telladex.xm.common.ActivityHelper;
import com.telladex.yingbao.AppComponent;

import dagger.internal.Preconditions;

public final class SmsLoginComponentImpl implements SmsLoginComponent {

    private AppComponent appComponent;
    private SmsLoginModule module;

    private SmsLoginComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Starts from a presenter with no dependencies set; injectPresenter supplies every field
     * before it is returned.
     */
    private SmsLoginPresenter createPresenter() {
        return injectPresenter(SmsLoginPresenterFactory.createEmpty());
    }

    private void initialize(final Builder builder) {
        this.appComponent = builder.appComponent;
        this.module = builder.module;
    }

    @Override
    public void inject(SmsLoginActivity smsLoginActivity) {
        injectActivity(smsLoginActivity);
    }

    /**
     * Order matters at the end: attachView calls view.setPresenter, so injectView must run before
     * it. Attaching last means the fragment receives a presenter whose api, DAO session, user and
     * token store are already set.
     */
    private SmsLoginPresenter injectPresenter(SmsLoginPresenter instance) {
        SmsLoginPresenterMembersInjector.injectView(instance, ViewProvider.requireView(module));
        SmsLoginPresenterMembersInjector.injectGson(instance, Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
        SmsLoginPresenterMembersInjector.injectUserManager(instance, Preconditions.checkNotNull(appComponent.getDaoSession(), "Cannot return null from a non-@Nullable component method"));
        SmsLoginPresenterMembersInjector.injectUser(instance, Preconditions.checkNotNull(appComponent.getLoginUser(), "Cannot return null from a non-@Nullable component method"));
        SmsLoginPresenterMembersInjector.injectLoginApi(instance, Preconditions.checkNotNull(appComponent.getUserApi(), "Cannot return null from a non-@Nullable component method"));
        SmsLoginPresenterMembersInjector.injectTokenStore(instance, Preconditions.checkNotNull(appComponent.getTokenInterceptor(), "Cannot return null from a non-@Nullable component method"));
        SmsLoginPresenterMembersInjector.attachView(instance);
        return instance;
    }

    /**
     * The activity's presenter field is set through ActivityPresenterInjector, after the toaster,
     * with the fully injected presenter.
     */
    private SmsLoginActivity injectActivity(SmsLoginActivity instance) {
        ActivityHelper.injectToaster(instance, Preconditions.checkNotNull(appComponent.getToastUtils(), "Cannot return null from a non-@Nullable component method"));
        ActivityPresenterInjector.injectPresenter(instance, createPresenter());
        return instance;
    }

    public static final class Builder {
        private SmsLoginModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both setters must have been called. For example, calling only smsLoginModule and then
         * build throws IllegalStateException naming AppComponent.
         */
        public SmsLoginComponent build() {
            if (module == null) {
                throw new IllegalStateException(SmsLoginModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new SmsLoginComponentImpl(this);
        }

        public Builder smsLoginModule(SmsLoginModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
