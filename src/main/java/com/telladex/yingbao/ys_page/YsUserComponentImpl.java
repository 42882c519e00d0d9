/*
 * Supplies YsUserFragment's dependencies from an AppComponent and a ViewModule. The Builder needs
 * both before build. inject sets the fragment's user and login guard from AppComponent and gives
 * it a newly created presenter. That presenter gets its view from the ViewModule and its user,
 * API, DAO session and Gson from AppComponent. Every inject call creates a new presenter.
 */
package com.telladex.yingbao.ys_page;

import com.telladex.yingbao.AppComponent;

public final class YsUserComponentImpl implements YsUserComponent {
  private AppComponent appComponent;

  private ViewModule viewModule;

  private YsUserComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.viewModule = builder.viewModule;
  }

  @Override
  public void inject(YsUserFragment ysUserFragment) {
    injectYsUserFragment(ysUserFragment);
  }

  private YsUserPresenter injectYsUserPresenter(YsUserPresenter instance) {
    // The view is taken by calling the static ProvideViewFactory.provideViewNonNull directly, with
    // no factory instance.
    YsUserPresenter_MembersInjector.injectView(instance, ProvideViewFactory.provideViewNonNull(viewModule));
    YsUserPresenter_MembersInjector.injectUser(instance, dagger.internal.Preconditions.checkNotNull(appComponent.getLoginUser(), "Cannot return null from a non-@Nullable component method"));
    YsUserPresenter_MembersInjector.injectYueSaoApi(instance, dagger.internal.Preconditions.checkNotNull(appComponent.getServiceApi(), "Cannot return null from a non-@Nullable component method"));
    YsUserPresenter_MembersInjector.injectLoginDaoSession(instance, dagger.internal.Preconditions.checkNotNull(appComponent.getDaoSession(), "Cannot return null from a non-@Nullable component method"));
    YsUserPresenter_MembersInjector.injectGson(instance, dagger.internal.Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private YsUserPresenter createYsUserPresenter() {
    // create returns a presenter with every field empty; the method above then sets all of them.
    return injectYsUserPresenter(YsUserPresenter_Factory.create());
  }

  private YsUserFragment injectYsUserFragment(YsUserFragment instance) {
    FragmentInjector.injectUser(instance, dagger.internal.Preconditions.checkNotNull(appComponent.getLoginUser(), "Cannot return null from a non-@Nullable component method"));
    FragmentInjector.injectPresenter(instance, createYsUserPresenter());
    FragmentInjector.injectLoginGuard(instance, dagger.internal.Preconditions.checkNotNull(appComponent.getLoginGuard(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private ViewModule viewModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public YsUserComponent build() {
      // Both checks fail early with the missing module's class name, e.g.
      // "com.telladex.yingbao.ys_page.ViewModule must be set" when viewModule was never called.
      if (viewModule == null) {
        throw new IllegalStateException(ViewModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new YsUserComponentImpl(this);
    }

    public Builder viewModule(ViewModule viewModule) {
      this.viewModule = dagger.internal.Preconditions.checkNotNull(viewModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
