/*
 * Wires a RecordFragment to its presenter and login guard. The Builder collects a RecordViewModule
 * and an AppComponent, and build refuses to go on unless both are set. inject then creates a new
 * RecordPresenterImpl and fills it with the module's view and the AppComponent's service API, Gson
 * and login guard. It stores that presenter and the login guard in the fragment.
 */
package com.telladex.yingbao.record;

import com.telladex.yingbao.AppComponent;

import dagger.internal.Preconditions;

public final class RecordComponentImpl implements RecordComponent {
  private RecordViewModule viewModule;

  private AppComponent appComponent;

  private RecordComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call makes a fresh presenter, so every inject call gives the fragment a new one.
   */
  private RecordPresenterImpl providePresenter() {
    return injectPresenter(
        RecordPresenterProvider.create());
  }

  private void initialize(final Builder builder) {
    this.viewModule = builder.viewModule;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(RecordFragment fragment) {
    injectFragment(fragment);
  }

  private RecordPresenterImpl injectPresenter(RecordPresenterImpl instance) {
    // The view comes from the module and is null-checked. RecordFragment passes itself into the
    // module, so here the view is the fragment.
    RecordPresenterInjector.setView(
        instance,
        RecordViewProvider.checkedView(viewModule));
    // Each AppComponent value is checked for null, so a missing service fails here with a
    // NullPointerException rather than later, during a request.
    RecordPresenterInjector.setApi(
        instance,
        Preconditions.checkNotNull(
            appComponent.getServiceApi(),
            "Cannot return null from a non-@Nullable component method"));
    RecordPresenterInjector.setGson(
        instance,
        Preconditions.checkNotNull(
            appComponent.getGson(),
            "Cannot return null from a non-@Nullable component method"));
    // The presenter and the fragment both get the same getLoginGuard result as their login guard.
    RecordPresenterInjector.setRouter(
        instance,
        Preconditions.checkNotNull(
            appComponent.getLoginGuard(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private RecordFragment injectFragment(RecordFragment instance) {
    RecordInjector.setPresenter(
        instance,
        providePresenter());
    RecordInjector.setRouter(
        instance,
        Preconditions.checkNotNull(
            appComponent.getLoginGuard(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private RecordViewModule viewModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public RecordComponent build() {
      // Both checks run at build time, so a missing part fails before any injection happens.
      if (viewModule == null) {
        throw new IllegalStateException(RecordViewModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new RecordComponentImpl(this);
    }

    public Builder viewModule(RecordViewModule viewModule) {
      this.viewModule = Preconditions.checkNotNull(viewModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
