/*
 * Supplies the record view from a RecordViewModule; get and providedView both go through
 * checkedView.
 */
package com.telladex.yingbao.record;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecordViewProvider implements Factory<RecordContract.View> {
  private RecordViewModule module;

  public RecordViewProvider(RecordViewModule module) {
    this.module = module;
  }

  @Override
  public RecordContract.View get() {
    return providedView(module);
  }

  public static RecordContract.View providedView(RecordViewModule instance) {
    return checkedView(instance);
  }

  public static RecordContract.View checkedView(RecordViewModule instance) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.getView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
