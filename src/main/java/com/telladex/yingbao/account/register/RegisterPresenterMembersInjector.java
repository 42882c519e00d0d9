/*
 * Static setters that fill RegisterPresenter's package-private fields from outside. Each takes
 * Object and casts, so passing anything but a RegisterPresenter throws ClassCastException.
 * injectMembers runs the presenter's inject hook and belongs after the other three.
 */
package com.telladex.yingbao.account.register;

import com.telladex.xm.util.TokenInterceptor;
import com.telladex.yingbao.api.AccountApi;

public final class RegisterPresenterMembersInjector {
  public static void injectView(Object instance, Object view) {
    ((RegisterPresenter) instance).view = (RegisterContract.View) view;
  }

  public static void injectService(Object instance, AccountApi accountService) {
    ((RegisterPresenter) instance).accountService = accountService;
  }

  public static void injectHelper(Object instance, TokenInterceptor helper) {
    ((RegisterPresenter) instance).helper = helper;
  }

  public static void injectMembers(Object instance) {
    ((RegisterPresenter) instance).inject();
  }
}
