package com.telladex.yingbao.yuesao.detail;

/**
 * Supplies the module's Presenter, refusing a null result.
 */
public final class PresenterFactory implements dagger.internal.Factory<YueSaoInfoContract.Presenter> {
  private YueSaoInfoModule module;

  public YueSaoInfoContract.Presenter get() {
    return providePresenter(module);
  }

  public static YueSaoInfoContract.Presenter providePresenter(YueSaoInfoModule instance) {
    return providePresenterChecked(instance);
  }

  /**
   * Null from getPresenter throws with this message rather than being injected.
   */
  public static YueSaoInfoContract.Presenter providePresenterChecked(YueSaoInfoModule instance) {
    return dagger.internal.Preconditions.checkNotNull(
        instance.getPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
