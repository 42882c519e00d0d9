package com.telladex.yingbao;

import com.telladex.xm.util.ToastUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies ToastUtils from AppModule.provideAppHelper, used by activity injection and LoginGuard.
 */
public final class MessageFactory implements Factory<ToastUtils> {
  private final AppModule module;

  public MessageFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ToastUtils get() {
    return provideFromModule(module);
  }

  public static ToastUtils provideFromModule(AppModule module) {
    return proxyProvideAppHelper(module);
  }

  public static MessageFactory create(AppModule module) {
    return new MessageFactory(module);
  }

  public static ToastUtils proxyProvideAppHelper(AppModule instance) {
    // Throws NullPointerException if provideAppHelper returns null.
    return Preconditions.checkNotNull(instance.provideAppHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
