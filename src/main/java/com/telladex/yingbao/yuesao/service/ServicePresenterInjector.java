/*
 * Static setters for a ServicePresenter's package-visible dependency fields, used by
 * DaggerServiceComponent and ServicePresenterProvider after no-argument construction.
 */
package com.telladex.yingbao.yuesao.service;

import com.google.gson.Gson;
import com.telladex.yingbao.api.HomeApi;
import com.telladex.yingbao.yuesao.AppointmentManagement;

public final class ServicePresenterInjector {
  public static void injectManagement(ServicePresenter instance, AppointmentManagement management) {
    instance.management = management;
  }

  public static void injectView(ServicePresenter instance, Object view) {
    // The view is passed as Object and cast, so a value that is not a ServiceContract.View throws
    // ClassCastException.
    instance.view = (ServiceContract.View) view;
  }

  public static void injectRepository(ServicePresenter instance, HomeApi repository) {
    instance.repository = repository;
  }

  public static void injectGson(ServicePresenter instance, Gson gson) {
    instance.gson = gson;
  }
}
