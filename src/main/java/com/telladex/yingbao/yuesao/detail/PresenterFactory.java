package com.telladex.yingbao.yuesao.detail;

/**
 * Supplies the module's Presenter, refusing a null result.
 */
public final class PresenterFactory implements a.a.b_2<YueSaoInfoContract.Presenter> {
  private YueSaoInfoModule module;

  @Override
  public Object b() {
    return get();
  }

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
    return a.a.d.a(
        instance.getPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
