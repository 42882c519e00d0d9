package com.telladex.yingbao.record;

/**
 * Injects a RecordFragment's dependencies; RecordComponentImpl provides the implementation.
 */
public interface RecordComponent {
  void inject(RecordFragment fragment);
}
