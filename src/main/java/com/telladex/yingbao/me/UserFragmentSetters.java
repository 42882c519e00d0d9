/*
 * Writes UserFragment's package-private injected fields. The component calls these in the order
 * user, presenter, login helper, with values it has already null-checked.
 */
package com.telladex.yingbao.me;

import com.telladex.yingbao.LoginGuard;
import com.telladex.yingbao.data.LoginUser;

public final class UserFragmentSetters {

  public static void setUser(UserFragment instance, LoginUser user) {
    instance.user = user;
  }

  public static void setPresenter(UserFragment instance, UserPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void setLoginHelper(UserFragment instance, LoginGuard loginHelper) {
    instance.loginHelper = loginHelper;
  }
}
