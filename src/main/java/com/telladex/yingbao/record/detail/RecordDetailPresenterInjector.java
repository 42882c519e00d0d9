/*
 * Sets a presenter's package-private fields from the graph classes. Every method casts its Object
 * argument to RecordDetailPresenterImpl, so any other type fails with ClassCastException.
 */
package com.telladex.yingbao.record.detail;

import com.telladex.yingbao.api.ServiceApi;
import com.telladex.yingbao.data.Record;

public final class RecordDetailPresenterInjector {
  public static void setView(Object instance, Object view) {
    ((RecordDetailPresenterImpl) instance).view = (RecordDetailContract.RecordDetailView) view;
  }

  public static void setRepository(Object instance, ServiceApi repository) {
    ((RecordDetailPresenterImpl) instance).repository = repository;
  }

  public static void setRecord(Object instance, Record record) {
    ((RecordDetailPresenterImpl) instance).record = record;
  }

  /**
   * Triggers attachView, so call it only after setView.
   */
  public static void attach(Object instance) {
    ((RecordDetailPresenterImpl) instance).attachView();
  }
}
