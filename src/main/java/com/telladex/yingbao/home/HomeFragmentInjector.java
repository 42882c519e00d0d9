/*
 * Static setters the component uses to place the presenter and login guard into a fragment's
 * package-private fields.
 */
package com.telladex.yingbao.home;

import com.telladex.yingbao.LoginGuard;

public final class HomeFragmentInjector {
  public static void injectPresenter(HomeFragment instance, HomePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectNavigator(HomeFragment instance, LoginGuard navigator) {
    instance.navigator = navigator;
  }
}
