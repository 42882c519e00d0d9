/*
 * Static setters that place the presenter and the login guard on a ServiceFragment's
 * package-visible fields.
 */
package com.telladex.yingbao.yuesao.service;

import com.telladex.yingbao.LoginGuard;

public final class ServiceFragmentInjector {
  public static void injectPresenter(ServiceFragment instance, ServicePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectNavigator(ServiceFragment instance, LoginGuard navigator) {
    instance.navigator = navigator;
  }
}
