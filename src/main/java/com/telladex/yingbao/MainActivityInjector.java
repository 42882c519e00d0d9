/*
 * Assigns already-built LoginUser and LoginGuard objects straight into MainActivity fields, so
 * those fields must be visible from this package.
 */
package com.telladex.yingbao;

import com.telladex.yingbao.data.LoginUser;

public final class MainActivityInjector {
  public static void setLoginUser(MainActivity instance, LoginUser loginUser) {
    instance.loginUser = loginUser;
  }

  public static void setLoginGuard(MainActivity instance, LoginGuard loginGuard) {
    instance.loginGuard = loginGuard;
  }
}
