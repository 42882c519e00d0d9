/*
 * Static field setters for SettingPresenter that take Object and cast it, so any other type throws
 * ClassCastException. The setters only assign and may run in any order. inject must come after
 * setView, because it calls attachView and therefore view.setPresenter.
 */
package com.telladex.yingbao.setting;

import com.telladex.xm.util.TokenInterceptor;
import com.telladex.yingbao.api.AccountApi;
import com.telladex.yingbao.data.LoginUser;
import com.telladex.yingbao.green.LoginDaoSession;

public final class SettingPresenter_MembersInjector  {
  public static void setApi(Object instance, AccountApi api) {
    ((SettingPresenter) instance).api = api;
  }

  public static void setTokenInterceptor(Object instance, TokenInterceptor tokenInterceptor) {
    ((SettingPresenter) instance).tokenInterceptor = tokenInterceptor;
  }

  /**
   * view arrives as Object, so this cast is its only type check.
   */
  public static void setView(Object instance, Object view) {
    ((SettingPresenter) instance).view = (SettingContract.SettingContractView) view;
  }

  public static void setDaoSession(Object instance, LoginDaoSession daoSession) {
    ((SettingPresenter) instance).daoSession = daoSession;
  }

  public static void setLoginUser(Object instance, LoginUser loginUser) {
    ((SettingPresenter) instance).loginUser = loginUser;
  }

  public static void inject(Object instance) {
    ((SettingPresenter) instance).attachView();
  }
}
