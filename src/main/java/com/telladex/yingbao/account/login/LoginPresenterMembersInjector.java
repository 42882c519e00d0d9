/*
 * Static setters for each injected LoginPresenter field, plus injectMembers, which runs
 * attachView; LoginPresenterFactory.newInstance and DaggerLoginComponent set the fields first and
 * call it last.
 */
package com.telladex.yingbao.account.login;

import android.content.Context;

import com.telladex.xm.util.TokenInterceptor;
import com.telladex.yingbao.api.AccountApi;
import com.telladex.yingbao.data.LoginUser;
import com.telladex.yingbao.green.LoginDaoSession;

// Static helpers that set the injected fields of a LoginPresenter.
public final class LoginPresenterMembersInjector {
  public static void injectUserApi(Object target, AccountApi userApi) {
    ((LoginPresenter) target).userApi = userApi;
  }

  public static void injectTokenStore(Object target, TokenInterceptor tokenStore) {
    ((LoginPresenter) target).tokenStore = tokenStore;
  }

  /**
   * The view arrives as Object and is cast, so anything that is not a LoginContract.View fails
   * here with ClassCastException, not at first use.
   */
  public static void injectView(Object target, Object view) {
    ((LoginPresenter) target).view = (LoginContract.View) view;
  }

  public static void injectUserDaoManager(Object target, LoginDaoSession userDaoManager) {
    ((LoginPresenter) target).userDaoManager = userDaoManager;
  }

  public static void injectUser(Object target, LoginUser user) {
    ((LoginPresenter) target).user = user;
  }

  public static void injectContext(Object target, Context context) {
    ((LoginPresenter) target).context = context;
  }

  public static void injectMembers(Object target) {
    ((LoginPresenter) target).attachView();
  }
}
