/*
 * Supplies the view held by a module; get and createView both route to provideView, which rejects
 * a null view with a NullPointerException carrying its message.
 */
package com.telladex.yingbao.yuesao.service2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewFactory implements Factory<YContract.View> {
  private YModule module;

  @Override
  public YContract.View get() {
    return createView(module);
  }

  public static YContract.View createView(YModule instance) {
    return provideView(instance);
  }

  public static YContract.View provideView(YModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

}
