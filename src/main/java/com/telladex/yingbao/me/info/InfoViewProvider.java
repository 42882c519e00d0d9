/*
 * Supplies the view held in an InfoViewModule and checks that it is not null. DaggerInfoComponent
 * calls the static requireNonNullView when it wires the presenter, and a null view throws a
 * NullPointerException with a fixed message.
 */
package com.telladex.yingbao.me.info;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InfoViewProvider implements Factory<InfoContract.InfoView> {
  private InfoViewModule module;

  public InfoViewProvider(InfoViewModule module) {
    this.module = module;
  }

  public InfoContract.InfoView get() {
    return provideView(module);
  }

  public static InfoContract.InfoView provideView(InfoViewModule instance) {
    return requireNonNullView(instance);
  }

  public static InfoContract.InfoView requireNonNullView(InfoViewModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
