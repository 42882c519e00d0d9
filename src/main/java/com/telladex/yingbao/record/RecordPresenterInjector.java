/*
 * Sets the presenter's dependency fields from outside its class. setView casts its Object argument
 * to RecordContract.View, so any other type throws ClassCastException.
 */
package com.telladex.yingbao.record;

import com.google.gson.Gson;
import com.telladex.yingbao.LoginGuard;
import com.telladex.yingbao.api.ServiceApi;

public final class RecordPresenterInjector {
  public static void setView(RecordPresenterImpl instance, Object view) {
    instance.view = (RecordContract.View) view;
  }

  public static void setApi(RecordPresenterImpl instance, ServiceApi api) {
    instance.api = api;
  }

  public static void setGson(RecordPresenterImpl instance, Gson gson) {
    instance.gson = gson;
  }

  public static void setRouter(RecordPresenterImpl instance, LoginGuard router) {
    instance.router = router;
  }
}
