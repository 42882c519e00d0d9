/*
 * Dagger factory for ToastUtils: get, provideFromModule and proxyProvideToastUtils chain to a
 * single AppModule.provideToastUtils call. The factory keeps only the module and caches nothing,
 * so each get() asks the module again.
 */
package com.telladex.yingbao;

import com.telladex.xm.util.ToastUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies ToastUtils from AppModule.provideToastUtils, used by activity injection and LoginGuard.
 */
public final class ToastUtilsFactory implements Factory<ToastUtils> {
  private final AppModule module;

  public ToastUtilsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ToastUtils get() {
    // Whether repeated calls share one ToastUtils depends on AppModule, not on this factory.
    return provideFromModule(module);
  }

  public static ToastUtils provideFromModule(AppModule module) {
    return proxyProvideToastUtils(module);
  }

  /**
   * create and the public constructor produce equivalent factories over the same module.
   */
  public static ToastUtilsFactory create(AppModule module) {
    return new ToastUtilsFactory(module);
  }

  public static ToastUtils proxyProvideToastUtils(AppModule instance) {
    // Throws NullPointerException if provideToastUtils returns null.
    return Preconditions.checkNotNull(instance.provideToastUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
