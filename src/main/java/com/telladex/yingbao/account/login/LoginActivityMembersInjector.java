package com.telladex.yingbao.account.login;

// Static helper that sets the injected presenter of a LoginActivity.
public final class LoginActivityMembersInjector {
  /**
   * A non-LoginPresenter argument throws ClassCastException.
   */
  public static void injectPresenter(LoginActivity target, Object presenter) {
    target.presenter = (LoginPresenter) presenter;
  }
}
