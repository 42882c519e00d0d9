/*
 * Builds the register screen's object graph by hand. The module supplies the fragment as the view,
 * and the app component supplies the user API, network helper and app helper. inject attaches
 * activity state and gives the activity a new presenter. That presenter's view, service and helper
 * are filled before its own inject hook runs.
 */
package com.telladex.yingbao.account.register;

import com.telladex.xm.common.ActivityHelper;
import com.telladex.yingbao.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerRegisterComponent implements RegisterComponent {
  private RegisterModule module;

  private AppComponent appComponent;

  private DaggerRegisterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private RegisterPresenter providePresenter() {
    // Returns a fresh presenter on every call; nothing is cached.
    return injectPresenter(RegisterPresenterFactory.create());
  }

  private void initialize(final Builder builder) {

    this.appComponent = builder.appComponent;
    this.module = builder.module;
  }

  @Override
  public void inject(RegisterActivity activity) {
    injectActivity(activity);
  }

  private RegisterPresenter injectPresenter(RegisterPresenter instance) {
    RegisterPresenterMembersInjector.injectView(instance, RegisterViewFactory.provideNonNullView(module));
    // checkNotNull turns a null from the app component into a NullPointerException carrying this
    // message.
    RegisterPresenterMembersInjector.injectService(instance, Preconditions.checkNotNull(appComponent.getUserApi(), "Cannot return null from a non-@Nullable component method"));
    RegisterPresenterMembersInjector.injectHelper(instance, Preconditions.checkNotNull(appComponent.getTokenInterceptor(), "Cannot return null from a non-@Nullable component method"));
    // Must stay last: it calls view.setPresenter(this), which needs the view field set above.
    RegisterPresenterMembersInjector.injectMembers(instance);
    return instance;
  }

  private RegisterActivity injectActivity(RegisterActivity instance) {
    ActivityHelper.injectToaster(instance, Preconditions.checkNotNull(appComponent.getToastUtils(), "Cannot return null from a non-@Nullable component method"));
    RegisterActivityMembersInjector.injectPresenter(instance, providePresenter());
    return instance;
  }

  public static final class Builder {
    private RegisterModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both parts must be set before build; each setter also rejects null, so a missing part fails
     * here with its class name in the message.
     */
    public RegisterComponent build() {
      if (module == null) {
        throw new IllegalStateException(RegisterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRegisterComponent(this);
    }

    public Builder registerModule(RegisterModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
