/*
 * Supplies the module's view through the same null check as the service factory, throwing
 * NullPointerException with a fixed message if the module returns no view.
 */
package com.telladex.yingbao.yuesao.service.detail;

@SuppressWarnings("WeakerAccess")
public final class DetailModule_ProvideViewFactory implements dagger.internal.Factory<DetailContract.View> {
  private DetailModule module;

  public DetailContract.View get() {
    return provideView(module);
  }

  public static DetailContract.View provideView(DetailModule instance) {
    return provideViewInstance(instance);
  }

  public static DetailContract.View provideViewInstance(DetailModule instance) {
    return dagger.internal.Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
