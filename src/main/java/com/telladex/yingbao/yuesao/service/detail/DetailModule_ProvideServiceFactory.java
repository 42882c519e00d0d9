package com.telladex.yingbao.yuesao.service.detail;

import com.telladex.yingbao.data.YService;

@SuppressWarnings("WeakerAccess")
public final class DetailModule_ProvideServiceFactory implements a.a.b_2<YService> {
  private DetailModule module;

  @Override
  public Object b() {
    return get();
  }

  public YService get() {
    return provideService(module);
  }

  /**
   * Delegates to provideServiceInstance, which is the one the component calls.
   */
  public static YService provideService(DetailModule instance) {
    return provideServiceInstance(instance);
  }

  public static YService provideServiceInstance(DetailModule instance) {
    // Throws when the activity passed no service, so the presenter never starts with a null
    // service.
    return a.a.d.a(instance.getService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
