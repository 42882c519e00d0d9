/*
 * Static helpers that write values into the fields of a PayPresenter passed in as Object. The
 * casts throw ClassCastException on the wrong type. Call the setters first and inject last, since
 * inject only calls attachView.
 */
package com.telladex.yingbao.yuesao.pay;

import android.app.Activity;

import com.telladex.yingbao.api.ServiceApi;
import com.telladex.yingbao.data.YService;

public final class PayPresenterInjector {
  public static void setView(Object object, Object view) {
    ((PayPresenter) object).view = (PayContract.View) view;
  }

  public static void setApi(Object object, ServiceApi api) {
    ((PayPresenter) object).repository = api;
  }

  public static void setService(Object object, YService service) {
    ((PayPresenter) object).service = service;
  }

  public static void setActivity(Object object, Activity activity) {
    ((PayPresenter) object).activity = activity;
  }

  public static void inject(Object object) {
    ((PayPresenter) object).attachView();
  }
}
