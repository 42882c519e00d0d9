/*
 * Supplies the readable LoginDaoSession from AppModule.provideReadableSession; in AppComponentImpl
 * it is scoped and is the session LoginUser is read from, separate from the writable session
 * behind getDaoSession.
 */
package com.telladex.yingbao;

import com.telladex.yingbao.green.LoginDaoSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReadableSessionFactory implements Factory<LoginDaoSession> {
  private final AppModule module;

  public ReadableSessionFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public LoginDaoSession get() {
    return provideFromModule(module);
  }

  public static LoginDaoSession provideFromModule(AppModule module) {
    return proxyProvideReadableSession(module);
  }

  public static ReadableSessionFactory create(AppModule module) {
    return new ReadableSessionFactory(module);
  }

  /**
   * A null session throws NullPointerException with the message below.
   */
  public static LoginDaoSession proxyProvideReadableSession(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideReadableSession(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
