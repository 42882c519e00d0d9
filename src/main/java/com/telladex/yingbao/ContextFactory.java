/*
 * Supplies the Context returned by AppModule.getContext, with get() and both static helpers
 * routing to that same module call.
 */
package com.telladex.yingbao;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
  private final AppModule module;

  public ContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideFromModule(module);
  }

  public static Context provideFromModule(AppModule module) {
    return proxyGetContext(module);
  }

  public static ContextFactory create(AppModule module) {
    return new ContextFactory(module);
  }

  /**
   * A null Context from the module throws NullPointerException here.
   */
  public static Context proxyGetContext(AppModule instance) {
    return Preconditions.checkNotNull(instance.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
