/*
 * Supplies DetailContract.View by asking the held DetailModule on each get call. If the module
 * returns null, Preconditions.checkNotNull throws a NullPointerException with a fixed message
 * instead of passing the null on.
 */
package com.telladex.yingbao.yuesao.appointment.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DetailViewFactory implements Factory<DetailContract.View> {
  private DetailModule module;

  public DetailViewFactory(DetailModule module) {
    this.module = module;
  }

  @Override
  public DetailContract.View get() {
    return getView();
  }

  public DetailContract.View getView() {
    return provideView(module);
  }

  public static DetailContract.View provideView(DetailModule instance) {
    return provideViewProxy(instance);
  }

  public static DetailContract.View provideViewProxy(DetailModule instance) {
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
