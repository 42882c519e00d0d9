/*
 * Supplies the module's service and throws NullPointerException with a fixed message when the
 * module holds none, as happens when the activity had no service extra; get goes through the same
 * check.
 */
package com.telladex.yingbao.yuesao.service.detail;

import com.telladex.yingbao.data.YService;

@SuppressWarnings("WeakerAccess")
public final class DetailModule_ProvideServiceFactory implements dagger.internal.Factory<YService> {
  private DetailModule module;

  public YService get() {
    return provideService(module);
  }

  public static YService provideService(DetailModule instance) {
    return provideServiceInstance(instance);
  }

  public static YService provideServiceInstance(DetailModule instance) {
    return dagger.internal.Preconditions.checkNotNull(instance.getService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
