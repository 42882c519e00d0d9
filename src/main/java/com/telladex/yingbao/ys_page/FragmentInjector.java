/*
 * Sets YsUserFragment's package-private user, presenter and loginGuard fields directly, which is
 * why this class must stay in the fragment's package. YsUserComponentImpl calls all three during
 * inject.
 */
package com.telladex.yingbao.ys_page;

import com.telladex.yingbao.LoginGuard;
import com.telladex.yingbao.data.LoginUser;

public final class FragmentInjector {
  public static void injectUser(YsUserFragment object, LoginUser user) {
    object.user = user;
  }

  public static void injectPresenter(YsUserFragment object, YsUserPresenter presenter) {
    object.presenter = presenter;
  }

  public static void injectLoginGuard(YsUserFragment object, LoginGuard loginGuard) {
    object.loginGuard = loginGuard;
  }
}
