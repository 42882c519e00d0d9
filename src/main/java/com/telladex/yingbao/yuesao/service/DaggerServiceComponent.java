/*
 * Wires a ServiceFragment from an AppComponent and a ServiceViewModule. The Builder requires both
 * before build. Each inject call then creates a fresh ServicePresenter, fills it from the app
 * component and the module's view, and sets it and the login guard on the fragment. No presenter
 * is cached between inject calls.
 */
package com.telladex.yingbao.yuesao.service;

import com.telladex.yingbao.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerServiceComponent implements ServiceComponent {
  private AppComponent appComponent;

  private ServiceViewModule viewModule;

  private DaggerServiceComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private ServicePresenter providePresenter() {
    // create gives a bare presenter whose dependency fields are all null, so injectPresenter must
    // run before it is usable.
    return injectPresenter(ServicePresenterProvider.create());
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.viewModule = builder.viewModule;
  }

  @Override
  public void inject(ServiceFragment fragment) {
    injectFragment(fragment);
  }

  private ServicePresenter injectPresenter(ServicePresenter instance) {
    // Each app-level dependency is checked for null with the message shown, so a missing binding
    // fails here at injection rather than on first use.
    ServicePresenterInjector.injectManagement(instance, Preconditions.checkNotNull(appComponent.getAppointmentManagement(), "Cannot return null from a non-@Nullable component method"));
    ServicePresenterInjector.injectView(instance, ServiceViewProvider.proxyProvideView(viewModule));
    ServicePresenterInjector.injectRepository(instance, Preconditions.checkNotNull(appComponent.getHomeApi(), "Cannot return null from a non-@Nullable component method"));
    ServicePresenterInjector.injectGson(instance, Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ServiceFragment injectFragment(ServiceFragment instance) {
    // The presenter is fully injected before it is assigned, so the fragment never receives a
    // half-filled presenter.
    ServiceFragmentInjector.injectPresenter(instance, providePresenter());
    ServiceFragmentInjector.injectNavigator(instance, Preconditions.checkNotNull(appComponent.getLoginGuard(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private ServiceViewModule viewModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public ServiceComponent build() {
      // The module is checked first, so when both are missing the error names ServiceViewModule.
      if (viewModule == null) {
        throw new IllegalStateException(ServiceViewModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerServiceComponent(this);
    }

    public Builder serviceViewModule(ServiceViewModule viewModule) {
      this.viewModule = Preconditions.checkNotNull(viewModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
