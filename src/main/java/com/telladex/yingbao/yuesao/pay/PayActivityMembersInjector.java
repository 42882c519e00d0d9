/*
 * Stores a presenter in PayActivity's field, casting the untyped value to PayPresenter.
 */
package com.telladex.yingbao.yuesao.pay;

public final class PayActivityMembersInjector {
  public static void injectPresenter(PayActivity instance, Object value) {
    instance.presenter = (PayPresenter)value;
  }
}
