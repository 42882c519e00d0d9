/*
 * Wires the pay screen. A Builder collects a PayModule and the AppComponent, and inject gives
 * PayActivity the app's toaster and a presenter. The presenter is created empty, then gets the
 * module's view, service and activity and the app's service API, and only then does
 * PayPresenterInjector.inject run on it. Each inject call builds a fresh presenter; none is
 * cached.
 */
package com.telladex.yingbao.yuesao.pay;

import static dagger.internal.Preconditions.checkNotNull;

import com.telladex.xm.common.ActivityHelper;
import com.telladex.yingbao.AppComponent;

public final class PayComponent implements PayActivityComponent {
  private AppComponent appComponent;

  private PayModule module;

  private PayComponent(Builder builder) {
    configure(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private PayPresenter providePresenter() {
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
    // Fields are set before PayPresenterInjector.inject runs so it sees a fully wired presenter.
    PayPresenterInjector.setView(instance, ViewFactory.provideViewChecked(module));
    // A null API from the AppComponent fails here with a NullPointerException, instead of
    // surfacing later inside a network call.
    PayPresenterInjector.setApi(instance, checkNotNull(appComponent.getServiceApi(), "Cannot return null from a non-@Nullable component method"));
    PayPresenterInjector.setService(instance, ServiceFactory.provideServiceChecked(module));
    PayPresenterInjector.setActivity(instance, ActivityFactory.provideActivityChecked(module));
    PayPresenterInjector.inject(instance);
    return instance;
  }

  private PayActivity injectActivity(PayActivity instance) {
    ActivityHelper.injectToaster(instance, checkNotNull(appComponent.getToastUtils(), "Cannot return null from a non-@Nullable component method"));
    PayActivityMembersInjector.injectPresenter(instance, providePresenter());
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private PayModule module;

    private Builder() {
    }

    public PayActivityComponent build() {
      // Both parts are required, and module is checked first; a missing one fails with an
      // IllegalStateException that names its type.
      if (module == null) {
        throw new IllegalStateException(PayModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new PayComponent(this);
    }

    public Builder module(PayModule module) {
      // A null argument fails right here rather than at build time.
      this.module = checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = checkNotNull(appComponent);
      return this;
    }
  }
}
