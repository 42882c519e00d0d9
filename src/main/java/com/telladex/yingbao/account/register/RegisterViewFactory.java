/*
 * Returns the module's view, throwing NullPointerException with a message if the module yields
 * null. DaggerRegisterComponent calls provideNonNullView directly with its own module.
 */
package com.telladex.yingbao.account.register;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterViewFactory implements Factory<RegisterContract.View> {
  private RegisterModule module;

  @Override
  public RegisterContract.View get() {
    return provideView(module);
  }

  public static RegisterContract.View provideView(RegisterModule module) {
    return provideNonNullView(module);
  }

  public static RegisterContract.View provideNonNullView(RegisterModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
