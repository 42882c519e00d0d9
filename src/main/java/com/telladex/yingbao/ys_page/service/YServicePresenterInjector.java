/*
 * Writes the presenter's package-private view, API and user fields directly; finishInjection calls
 * afterInject, so it belongs after the three setters.
 */
package com.telladex.yingbao.ys_page.service;

import com.telladex.yingbao.api.ServiceApi;
import com.telladex.yingbao.data.LoginUser;

public final class YServicePresenterInjector {
  public static void injectView(YServicePresenter instance, YServiceContract.ServiceView view) {
    instance.view = view;
  }

  public static void injectApi(YServicePresenter instance, ServiceApi api) {
    instance.api = api;
  }

  public static void injectLoginUser(YServicePresenter instance, LoginUser loginUser) {
    instance.loginUser = loginUser;
  }

  public static void finishInjection(YServicePresenter instance) {
    instance.afterInject();
  }
}
