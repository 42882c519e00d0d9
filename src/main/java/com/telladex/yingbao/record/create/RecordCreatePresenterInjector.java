/*
 * Writes dependencies into a presenter's package-visible fields through static setters that cast
 * the instance argument. Passing another type fails with ClassCastException. injectMembers runs
 * attachView and so needs setView called first.
 */
package com.telladex.yingbao.record.create;

import com.google.gson.Gson;
import com.telladex.yingbao.api.ImageUploader;
import com.telladex.yingbao.api.ServiceApi;
import com.telladex.yingbao.data.LoginUser;

public final class RecordCreatePresenterInjector {
  public static void setView(Object instance, Object view) {
    ((RecordCreatePresenter) instance).view = (RecordCreateContract.View) view;
  }

  public static void setRecordRepository(Object instance, ServiceApi recordRepository) {
    ((RecordCreatePresenter) instance).recordRepository = recordRepository;
  }

  public static void setMediaRepository(Object instance, ImageUploader mediaRepository) {
    ((RecordCreatePresenter) instance).mediaRepository = mediaRepository;
  }

  public static void setUser(Object instance, LoginUser user) {
    ((RecordCreatePresenter) instance).user = user;
  }

  public static void setGson(Object instance, Gson gson) {
    ((RecordCreatePresenter) instance).gson = gson;
  }

  /**
   * Passes the presenter to its view through attachView; if the view field is still null, this
   * throws NullPointerException.
   */
  public static void injectMembers(Object instance) {
    ((RecordCreatePresenter) instance).attachView();
  }
}
