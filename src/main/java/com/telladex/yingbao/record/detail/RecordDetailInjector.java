/*
 * Stores a presenter on the activity, and anything other than a RecordDetailPresenterImpl fails
 * the cast.
 */
package com.telladex.yingbao.record.detail;

public final class RecordDetailInjector {
  public static void injectPresenter(RecordDetailActivity _instance, Object presenter) {
    _instance.presenter = (RecordDetailPresenterImpl) presenter;
  }
}
