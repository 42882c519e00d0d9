/*
 * Supplies the writable LoginDaoSession from AppModule.provideWritableSession; AppComponentImpl
 * scopes it and returns it from getDaoSession, while LoginUser is built from the readable session
 * instead.
 */
package com.telladex.yingbao;

import com.telladex.yingbao.green.LoginDaoSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WritableSessionFactory implements Factory<LoginDaoSession> {
  private final AppModule module;

  public WritableSessionFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public LoginDaoSession get() {
    return provideFromModule(module);
  }

  public static LoginDaoSession provideFromModule(AppModule module) {
    return proxyProvideWritableSession(module);
  }

  public static WritableSessionFactory create(AppModule module) {
    return new WritableSessionFactory(module);
  }

  /**
   * Rejects a null session with NullPointerException carrying the message below.
   */
  public static LoginDaoSession proxyProvideWritableSession(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideWritableSession(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
