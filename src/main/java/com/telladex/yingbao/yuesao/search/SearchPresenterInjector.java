/*
 * Static setters for a SearchPresenter's package-visible dependency fields, used by factory code
 * after no-argument construction.
 */
package com.telladex.yingbao.yuesao.search;

import com.google.gson.Gson;
import com.telladex.yingbao.api.HomeApi;
import com.telladex.yingbao.yuesao.AppointmentManagement;

public final class SearchPresenterInjector {
  public static void injectManagement(SearchPresenter instance, AppointmentManagement management) {
    instance.appointmentManagement = management;
  }

  public static void injectView(SearchPresenter instance, Object view) {
    // The view arrives as Object and is cast here, so a value that is not a SearchContract.View
    // throws ClassCastException.
    instance.view = (SearchContract.View) view;
  }

  public static void injectRepository(SearchPresenter instance, HomeApi repository) {
    instance.repository = repository;
  }

  public static void injectGson(SearchPresenter instance, Gson gson) {
    instance.gson = gson;
  }
}
