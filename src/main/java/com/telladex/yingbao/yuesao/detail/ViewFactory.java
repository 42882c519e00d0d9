package com.telladex.yingbao.yuesao.detail;

/**
 * Supplies the module's view, refusing a null result.
 */
public final class ViewFactory implements dagger.internal.Factory<YueSaoInfoContract.View> {
  private YueSaoInfoModule module;

  public YueSaoInfoContract.View get() {
    return provideView(module);
  }

  public static YueSaoInfoContract.View provideView(YueSaoInfoModule instance) {
    return provideViewChecked(instance);
  }

  /**
   * Null from getView throws with this message rather than being injected.
   */
  public static YueSaoInfoContract.View provideViewChecked(YueSaoInfoModule instance) {
    return dagger.internal.Preconditions.checkNotNull(
        instance.getView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
