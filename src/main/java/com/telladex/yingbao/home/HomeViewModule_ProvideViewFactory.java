/*
 * Supplies the module's view as a HomeContract.View for injection.
 */
package com.telladex.yingbao.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeViewModule_ProvideViewFactory
    implements Factory<HomeContract.View> {
  private HomeViewModule homeViewModule;

  public HomeViewModule_ProvideViewFactory(HomeViewModule homeViewModule) {
    this.homeViewModule = homeViewModule;
  }

  @Override
  public HomeContract.View get() {
    return provideView(homeViewModule);
  }

  public static HomeContract.View provideView(HomeViewModule instance) {
    return proxyProvideView(instance);
  }

  /**
   * The static form lets DaggerHomeComponent get the view without a factory instance; a null from
   * getView throws NullPointerException with this message.
   */
  public static HomeContract.View proxyProvideView(HomeViewModule instance) {
    return Preconditions.checkNotNull(
        instance.getView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
