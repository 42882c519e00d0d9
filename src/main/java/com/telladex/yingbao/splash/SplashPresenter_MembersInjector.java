/*
 * Static setters for SplashPresenter's injected fields; each casts its Object target, so a wrong
 * type throws ClassCastException. The setters may run in any order, but inject must run after
 * setView, because attachView dereferences view to hand the presenter over through setPresenter.
 */
package com.telladex.yingbao.splash;

import com.telladex.xm.util.TokenInterceptor;
import com.telladex.yingbao.api.AccountApi;
import com.telladex.yingbao.data.LoginUser;
import com.telladex.yingbao.green.LoginDaoSession;

public final class SplashPresenter_MembersInjector  {
  public static void setApi(Object instance, AccountApi api) {
    ((SplashPresenter) instance).api = api;
  }

  public static void setTokenStore(Object instance, TokenInterceptor tokenStore) {
    ((SplashPresenter) instance).tokenStore = tokenStore;
  }

  public static void setView(Object instance, Object view) {
    ((SplashPresenter) instance).view = (SplashContract.SplashContractView) view;
  }

  public static void setLoginUser(Object instance, LoginUser loginUser) {
    ((SplashPresenter) instance).loginUser = loginUser;
  }

  public static void setDaoSession(Object instance, LoginDaoSession daoSession) {
    ((SplashPresenter) instance).daoSession = daoSession;
  }

  public static void inject(Object instance) {
    ((SplashPresenter) instance).attachView();
  }
}
