/*
 * Resolves the LoginUser provider on every get() and passes the result to AppModule. In
 * AppComponentImpl both providers are scoped, so the single interceptor wraps the same LoginUser
 * that LoginGuard and MainActivity receive, and it then feeds the token-carrying Retrofit.
 */
package com.telladex.yingbao;

import com.telladex.xm.util.TokenInterceptor;
import com.telladex.yingbao.data.LoginUser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the TokenInterceptor from AppModule.provideTokenInterceptor, built from the current
 * LoginUser.
 */
public final class TokenInterceptorFactory implements Factory<TokenInterceptor> {
  private final AppModule module;

  private final Provider<LoginUser> loginUserProvider;

  public TokenInterceptorFactory(AppModule module, Provider<LoginUser> loginUserProvider) {
    this.module = module;
    this.loginUserProvider = loginUserProvider;
  }

  @Override
  public TokenInterceptor get() {
    return provideFromProvider(module, loginUserProvider);
  }

  public static TokenInterceptor provideFromProvider(AppModule module,
      Provider<LoginUser> loginUserProvider) {
    // The LoginUser is resolved before the module is called, so when wired as in AppComponentImpl,
    // building the interceptor also triggers the session read behind LoginUser if it has not run
    // yet.
    return proxyProvideTokenInterceptor(module, loginUserProvider.get());
  }

  public static TokenInterceptorFactory create(AppModule module,
      Provider<LoginUser> loginUserProvider) {
    return new TokenInterceptorFactory(module, loginUserProvider);
  }

  public static TokenInterceptor proxyProvideTokenInterceptor(AppModule instance,
      LoginUser loginUser) {
    return Preconditions.checkNotNull(instance.provideTokenInterceptor(loginUser), "Cannot return null from a non-@Nullable @Provides method");
  }
}
