/*
 * Supplies the LoginContract.View held by a LoginViewModule; get and createView both end in
 * provideView, which DaggerLoginComponent calls directly.
 */
package com.telladex.yingbao.account.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

// Supplies the login view held by a LoginViewModule.
public final class LoginViewFactory implements Factory<LoginContract.View> {
  private LoginViewModule viewModule;

  public LoginViewFactory(LoginViewModule viewModule) {
    this.viewModule = viewModule;
  }

  @Override
  public LoginContract.View get() {
    return createView(viewModule);
  }

  public static LoginContract.View createView(LoginViewModule instance) {
    return provideView(instance);
  }

  public static LoginContract.View provideView(LoginViewModule instance) {
    // LoginViewModule's constructor already rejects a null view, so this check passes for any
    // module built through it.
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
