/*
 * Supplies the Record held by a RecordDetailModule. The component calls provideRecordChecked,
 * which returns that record or fails when the module's record is null.
 */
package com.telladex.yingbao.record.detail;

import com.telladex.yingbao.data.Record;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecordDetailRecordFactory implements Factory<Record> {
  private RecordDetailModule module;

  @Override
  public Record get() {
    return provideRecord(module);
  }

  public static Record provideRecord(RecordDetailModule instance) {
    return provideRecordChecked(instance);
  }

  public static Record provideRecordChecked(RecordDetailModule instance) {
    return Preconditions.checkNotNull(instance.getRecord(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
