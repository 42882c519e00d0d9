package com.telladex.yingbao;

import com.telladex.xm.util.ToastUtils;
import com.telladex.yingbao.data.LoginUser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a LoginGuard from the module, the LoginUser and the ToastUtils bindings.
 */
public final class LoginGuardFactory implements Factory<LoginGuard> {
  private final AppModule module;

  private final Provider<LoginUser> loginUserProvider;

  private final Provider<ToastUtils> utilProvider;

  public LoginGuardFactory(AppModule module, Provider<LoginUser> loginUserProvider,
      Provider<ToastUtils> utilProvider) {
    this.module = module;
    this.loginUserProvider = loginUserProvider;
    this.utilProvider = utilProvider;
  }

  @Override
  public LoginGuard get() {
    return provideFromProviders(module, loginUserProvider, utilProvider);
  }

  public static LoginGuard provideFromProviders(AppModule module,
      Provider<LoginUser> loginUserProvider, Provider<ToastUtils> utilProvider) {
    // Both providers are resolved at call time, so a scoped provider hands back the same LoginUser
    // and ToastUtils each time.
    return proxyProvideUserStatus(module, loginUserProvider.get(), utilProvider.get());
  }

  public static LoginGuardFactory create(AppModule module,
      Provider<LoginUser> loginUserProvider, Provider<ToastUtils> utilProvider) {
    return new LoginGuardFactory(module, loginUserProvider, utilProvider);
  }

  public static LoginGuard proxyProvideUserStatus(AppModule instance, LoginUser loginUser,
      ToastUtils util) {
    // Rejects a null LoginGuard from provideUserStatus with NullPointerException.
    return Preconditions.checkNotNull(instance.provideUserStatus(loginUser, util), "Cannot return null from a non-@Nullable @Provides method");
  }
}
