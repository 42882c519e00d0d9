/*
 * Supplies the module's YueSaoService and turns a null result into a NullPointerException with a
 * message.
 */
package com.telladex.yingbao.yuesao.detail;

import com.telladex.yingbao.data.YueSaoService;

public final class ServiceFactory implements dagger.internal.Factory<YueSaoService> {
  private YueSaoInfoModule module;

  public YueSaoService get() {
    return provideService(module);
  }

  public static YueSaoService provideService(YueSaoInfoModule instance) {
    return provideServiceChecked(instance);
  }

  /**
   * The component calls this with its own module; provideService only forwards here.
   */
  public static YueSaoService provideServiceChecked(YueSaoInfoModule instance) {
    return dagger.internal.Preconditions.checkNotNull(
        instance.getService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
