/*
 * Stores a presenter on the activity, and anything other than a RecordDetailPresenterImpl fails
 * the cast.
 */
package com.telladex.yingbao.record.detail;

public final class RecordDetailInjector {
  public static void injectPresenter(RecordDetailActivity instance, Object presenter) {
    instance.presenter = (RecordDetailPresenterImpl) presenter;
  }
}
