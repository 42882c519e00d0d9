package com.telladex.yingbao.record.create;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The view comes straight from the module, so one view module gives one fragment per component.
 */
public final class RecordCreateViewFactory implements Factory<RecordCreateContract.View2> {
  private RecordCreateViewModule module;

  @Override
  public RecordCreateContract.View2 get() {
    return provide();
  }

  public RecordCreateContract.View2 provide() {
    return provideView(module);
  }

  public static RecordCreateContract.View2 provideView(RecordCreateViewModule module) {
    return provideViewOrThrow(module);
  }

  /**
   * Throws if the module's view is null, although the module constructor already refuses null.
   */
  public static RecordCreateContract.View2 provideViewOrThrow(RecordCreateViewModule module) {
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
