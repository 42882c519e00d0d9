/*
 * Supplies the record detail view from a RecordDetailModule. The component calls
 * provideViewChecked directly with its module, and that method returns the module's view or fails
 * with the non-null message.
 */
package com.telladex.yingbao.record.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecordDetailViewFactory implements Factory<RecordDetailContract.RecordDetailView> {
  private RecordDetailModule module;

  @Override
  public RecordDetailContract.RecordDetailView get() {
    return provideView(module);
  }

  public static RecordDetailContract.RecordDetailView provideView(RecordDetailModule instance) {
    return provideViewChecked(instance);
  }

  public static RecordDetailContract.RecordDetailView provideViewChecked(RecordDetailModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
