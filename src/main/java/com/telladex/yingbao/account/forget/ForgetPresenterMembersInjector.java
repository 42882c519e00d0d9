/*
 * Static setters that write ForgetPresenter's package-visible fields, plus injectMembers, which
 * runs attachView and so must follow injectView.
 */
package com.telladex.yingbao.account.forget;

import com.telladex.yingbao.api.AccountApi;

// Static helpers that set the injected fields of a ForgetPresenter.
public final class ForgetPresenterMembersInjector {
  public static void injectView(Object target, Object view) {
    ((ForgetPresenter) target).view = (ForgetPasswordContract.View) view;
  }

  public static void injectUserApi(Object target, AccountApi userApi) {
    ((ForgetPresenter) target).userApi = userApi;
  }

  public static void injectMembers(Object target) {
    ((ForgetPresenter) target).attachView();
  }
}
