/*
 * Sets the activity's presenter field. The value is cast to ForgetPresenter, so passing another
 * type throws ClassCastException.
 */
package com.telladex.yingbao.account.forget;

public final class ForgetPasswordActivityInjector {
  public static void setPresenter(ForgetPasswordActivity instance, Object presenter) {
    instance.presenter = (ForgetPresenter) presenter;
  }
}
