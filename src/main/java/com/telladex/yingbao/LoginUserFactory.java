/*
 * Produces the LoginUser by getting a LoginDaoSession from the session provider and handing it to
 * AppModule.readLoginUser. get() repeats that whole read on every call, so AppComponentImpl wraps
 * this factory in DoubleCheck to read the user once per component.
 */
package com.telladex.yingbao;

import com.telladex.yingbao.data.LoginUser;
import com.telladex.yingbao.green.LoginDaoSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LoginUserFactory implements Factory<LoginUser> {
  private final AppModule module;

  private final Provider<LoginDaoSession> sessionProvider;

  public LoginUserFactory(AppModule module, Provider<LoginDaoSession> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public LoginUser get() {
    return provideFromProvider(module, sessionProvider);
  }

  public static LoginUser provideFromProvider(AppModule module,
      Provider<LoginDaoSession> sessionProvider) {
    return proxyReadLoginUser(module, sessionProvider.get());
  }

  public static LoginUserFactory create(AppModule module, Provider<LoginDaoSession> sessionProvider) {
    return new LoginUserFactory(module, sessionProvider);
  }

  /**
   * readLoginUser must return a non-null LoginUser; a null result throws NullPointerException
   * here.
   */
  public static LoginUser proxyReadLoginUser(AppModule instance, LoginDaoSession daoSession) {
    return Preconditions.checkNotNull(instance.readLoginUser(daoSession), "Cannot return null from a non-@Nullable @Provides method");
  }
}
