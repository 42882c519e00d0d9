/*
 * Obtains the service view from a ServiceViewModule and rejects a null result; the static
 * provideNonNullView is the path DaggerServiceComponent uses.
 */
package com.telladex.yingbao.ys_page.service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceViewFactory implements Factory<YServiceContract.ServiceView> {
  private ServiceViewModule viewModule;

  @Override
  public YServiceContract.ServiceView get() {
    return createView();
  }

  public YServiceContract.ServiceView createView() {
    return provideView(viewModule);
  }

  public static YServiceContract.ServiceView provideView(ServiceViewModule instance) {
    return provideNonNullView(instance);
  }

  /**
   * Throws NullPointerException with this message if the module returns null; a null module fails
   * on the call itself.
   */
  public static YServiceContract.ServiceView provideNonNullView(ServiceViewModule instance) {
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
