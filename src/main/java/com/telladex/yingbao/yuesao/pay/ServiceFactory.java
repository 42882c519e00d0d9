/*
 * Supplies the YService held by a PayModule. The checked method, which PayComponent uses for the
 * presenter, throws a NullPointerException when the module holds no service, as happens when the
 * intent carried none.
 */
package com.telladex.yingbao.yuesao.pay;

import static dagger.internal.Preconditions.checkNotNull;

import com.telladex.yingbao.data.YService;

import dagger.internal.Factory;

public final class ServiceFactory implements Factory<YService> {
  private PayModule module;

  public ServiceFactory(PayModule module) {
    this.module = module;
  }

  @Override
  public YService get() {
    return provideService(module);
  }

  public static YService provideService(PayModule instance) {
    return provideServiceChecked(instance);
  }

  public static YService provideServiceChecked(PayModule instance) {
    return checkNotNull(instance.getService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
