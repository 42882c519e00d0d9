/*
 * Sets the activity's presenter field; the cast throws if the object is not a RegisterPresenter.
 */
package com.telladex.yingbao.account.register;

public final class RegisterActivityMembersInjector {
  public static void injectPresenter(RegisterActivity registerActivity, Object presenter) {
    registerActivity.presenter = (RegisterPresenter) presenter;
  }
}
