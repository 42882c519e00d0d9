/*
 * Supplies the PayContract.View held by a PayModule for PayComponent to give the presenter. The
 * null check cannot fail for a module built through its constructor, which already rejects a null
 * view.
 */
package com.telladex.yingbao.yuesao.pay;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;

public final class ViewFactory implements Factory<PayContract.View> {
  private PayModule module;

  public ViewFactory(PayModule module) {
    this.module = module;
  }

  @Override
  public PayContract.View get() {
    return provideView(module);
  }

  public static PayContract.View provideView(PayModule instance) {
    return provideViewChecked(instance);
  }

  public static PayContract.View provideViewChecked(PayModule instance) {
    return checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
