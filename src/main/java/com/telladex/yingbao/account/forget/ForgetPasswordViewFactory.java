/*
 * Supplies the forgot-password view out of a ForgetPasswordViewModule for injection. The component
 * calls requireView directly with its module.
 */
package com.telladex.yingbao.account.forget;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ForgetPasswordViewFactory implements Factory<ForgetPasswordContract.View> {
  private ForgetPasswordViewModule module;

  public ForgetPasswordViewFactory(ForgetPasswordViewModule module) {
    this.module = module;
  }

  public ForgetPasswordContract.View createView() {
    return provideView(module);
  }

  @Override
  public ForgetPasswordContract.View get() {
    return createView();
  }

  public static ForgetPasswordContract.View provideView(ForgetPasswordViewModule instance) {
    return requireView(instance);
  }

  /**
   * Throws with an error message if the module has no view, so injection can never hand the
   * presenter a null view.
   */
  public static ForgetPasswordContract.View requireView(ForgetPasswordViewModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
