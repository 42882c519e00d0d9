package com.telladex.yingbao.yuesao.pay;

import static dagger.internal.Preconditions.checkNotNull;

import com.telladex.xm.common.ActivityHelper;
import com.telladex.yingbao.AppComponent;

/**
 * Builds the presenter for PayActivity from the pay module and the app component.
 */
public final class PayComponent implements PayInjector {
  private AppComponent appComponent;

  private PayModule module;

  private PayComponent(Builder builder) {
    configure(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private PayPresenter providePresenter() {
    // Each call makes a new presenter with all its fields set.
    return injectPresenter(PayPresenterFactory.newEmpty());
  }

  private void configure(Builder builder) {
    appComponent = builder.appComponent;
    module = builder.module;
  }

  @Override
  public void inject(PayActivity activity) {
    injectActivity(activity);
  }

  private PayPresenter injectPresenter(PayPresenter instance) {
    // Fields are set before PayInjector2.inject runs so it sees a fully wired presenter.
    PayInjector2.setView(instance, ViewFactory.provideViewChecked(module));
    PayInjector2.setApi(instance, checkNotNull(appComponent.getServiceApi(), "Cannot return null from a non-@Nullable component method"));
    // This throws if the activity was opened without a service in its intent or saved state.
    PayInjector2.setService(instance, ServiceFactory.provideServiceChecked(module));
    PayInjector2.setActivity(instance, ActivityFactory.provideActivityChecked(module));
    PayInjector2.inject(instance);
    return instance;
  }

  private PayActivity injectActivity(PayActivity instance) {
    ActivityHelper.attachActivityState(instance, checkNotNull(appComponent.getAppHelper(), "Cannot return null from a non-@Nullable component method"));
    PresenterInjector.injectPresenter(instance, providePresenter());
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private PayModule module;

    private Builder() {
    }

    /**
     * Both parts are required; a missing one fails here rather than later during injection.
     */
    public PayInjector build() {
      if (module == null) {
        throw new IllegalStateException(PayModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new PayComponent(this);
    }

    public Builder module(PayModule module) {
      this.module = checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = checkNotNull(appComponent);
      return this;
    }
  }
}
