/*
 * Builds a LoginGuard by first resolving a LoginUser and a ToastUtils from the providers it was
 * given, then passing both to AppModule.provideLoginGuard. The providers are read on every get(),
 * so when they are scoped, as in AppComponentImpl, each LoginGuard built shares one LoginUser and
 * one ToastUtils.
 */
package com.telladex.yingbao;

import com.telladex.xm.util.ToastUtils;
import com.telladex.yingbao.data.LoginUser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LoginGuardFactory implements Factory<LoginGuard> {
  private final AppModule module;

  private final Provider<LoginUser> loginUserProvider;

  private final Provider<ToastUtils> toastUtilsProvider;

  public LoginGuardFactory(AppModule module, Provider<LoginUser> loginUserProvider,
      Provider<ToastUtils> toastUtilsProvider) {
    this.module = module;
    this.loginUserProvider = loginUserProvider;
    this.toastUtilsProvider = toastUtilsProvider;
  }

  @Override
  public LoginGuard get() {
    return provideFromProviders(module, loginUserProvider, toastUtilsProvider);
  }

  /**
   * The LoginUser provider is read before the ToastUtils provider, so a failure while building the
   * LoginUser stops before any toaster is built.
   */
  public static LoginGuard provideFromProviders(AppModule module,
      Provider<LoginUser> loginUserProvider, Provider<ToastUtils> toastUtilsProvider) {
    return proxyProvideLoginGuard(module, loginUserProvider.get(), toastUtilsProvider.get());
  }

  public static LoginGuardFactory create(AppModule module,
      Provider<LoginUser> loginUserProvider, Provider<ToastUtils> toastUtilsProvider) {
    return new LoginGuardFactory(module, loginUserProvider, toastUtilsProvider);
  }

  public static LoginGuard proxyProvideLoginGuard(AppModule instance, LoginUser loginUser,
      ToastUtils toastUtils) {
    // Rejects a null LoginGuard from provideLoginGuard with NullPointerException.
    return Preconditions.checkNotNull(instance.provideLoginGuard(loginUser, toastUtils), "Cannot return null from a non-@Nullable @Provides method");
  }
}
