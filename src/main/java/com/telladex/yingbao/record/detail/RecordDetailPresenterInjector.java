/*
 * Sets a presenter's package-private fields from the graph classes. Every method casts its Object
 * argument to RecordDetailPresenterImpl, so any other type fails with ClassCastException.
 */
package com.telladex.yingbao.record.detail;

import com.telladex.yingbao.api.ServiceApi;
import com.telladex.yingbao.data.Record;

public final class RecordDetailPresenterInjector {
  public static void setView(Object _instance, Object view) {
    ((RecordDetailPresenterImpl) _instance).view = (RecordDetailContract.RecordDetailView) view;
  }

  public static void setRepository(Object _instance, ServiceApi repository) {
    ((RecordDetailPresenterImpl) _instance).repository = repository;
  }

  public static void setRecord(Object _instance, Record record) {
    ((RecordDetailPresenterImpl) _instance).record = record;
  }

  /**
   * Triggers attachView, so call it only after setView.
   */
  public static void attach(Object _instance) {
    ((RecordDetailPresenterImpl) _instance).attachView();
  }
}
