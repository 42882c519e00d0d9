/*
 * Stores an injected presenter in the activity's package-visible field; an argument of another
 * type fails the cast with ClassCastException.
 */
package com.telladex.yingbao.record.create;

public final class RecordCreateActivityInjector {
  public static void injectPresenter(RecordCreateActivity instance, Object presenter) {
    instance.presenter = (RecordCreatePresenter) presenter;
  }
}
