/*
 * Supplies the record view from a RecordCreateViewModule. get, provide and provideView all lead to
 * provideViewOrThrow, which rejects a null view with NullPointerException and a message.
 */
package com.telladex.yingbao.record.create;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecordCreateViewFactory implements Factory<RecordCreateContract.View> {
  private RecordCreateViewModule module;

  @Override
  public RecordCreateContract.View get() {
    return provide();
  }

  public RecordCreateContract.View provide() {
    return provideView(module);
  }

  public static RecordCreateContract.View provideView(RecordCreateViewModule module) {
    return provideViewOrThrow(module);
  }

  /**
   * The component calls this directly with its own module. The module's constructor already
   * rejects null, so this check passes for any constructed module.
   */
  public static RecordCreateContract.View provideViewOrThrow(RecordCreateViewModule module) {
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
