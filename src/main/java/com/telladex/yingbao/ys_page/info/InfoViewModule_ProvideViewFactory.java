/*
 * Gets the View from an InfoViewModule; both get and provideView go through provideViewChecked,
 * which throws a NullPointerException if the module returns null.
 */
package com.telladex.yingbao.ys_page.info;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;

public final class InfoViewModule_ProvideViewFactory implements Factory<InfoContract.View> {
  private InfoViewModule module;

  public InfoViewModule_ProvideViewFactory(InfoViewModule module) {
    this.module = module;
  }

  @Override
  public InfoContract.View get() {
    return provideView(module);
  }

  public static InfoContract.View provideView(InfoViewModule instance) {
    return provideViewChecked(instance);
  }

  /**
   * The module already rejects a null view when built, so this check only guards the module's own
   * method.
   */
  public static InfoContract.View provideViewChecked(InfoViewModule instance) {
    return checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
