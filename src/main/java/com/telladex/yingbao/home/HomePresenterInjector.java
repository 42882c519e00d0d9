/*
 * Static setters that place the view, Gson and HomeApi into a HomePresenter's package-private
 * fields; the view arrives as Object and is cast.
 */
package com.telladex.yingbao.home;

import com.google.gson.Gson;
import com.telladex.yingbao.api.HomeApi;

public final class HomePresenterInjector {
  public static void injectView(HomePresenter instance, Object view) {
    // Anything that is not a HomeContract.View fails with ClassCastException.
    instance.view = (HomeContract.View) view;
  }

  public static void injectGson(HomePresenter instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectRepository(HomePresenter instance, HomeApi repository) {
    instance.repository = repository;
  }
}
