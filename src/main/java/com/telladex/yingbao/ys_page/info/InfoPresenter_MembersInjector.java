/*
 * Static setters that fill each InfoPresenter field. They take Object and cast, so a wrong type
 * throws ClassCastException. injectMembers must run after injectView, because attachView passes
 * the presenter to that view.
 */
package com.telladex.yingbao.ys_page.info;

import com.telladex.yingbao.api.ImageUploader;
import com.telladex.yingbao.api.ServiceApi;
import com.telladex.yingbao.data.LoginUser;
import com.telladex.yingbao.green.LoginDaoSession;

public final class InfoPresenter_MembersInjector {
  /**
   * The view is cast to InfoContract.View, so the fragment must implement it.
   */
  public static void injectView(Object instance, Object view) {
    ((InfoPresenter) instance).view = (InfoContract.View) view;
  }

  public static void injectLoginDaoSession(Object instance, LoginDaoSession loginDaoSession) {
    ((InfoPresenter) instance).loginDaoSession = loginDaoSession;
  }

  public static void injectUser(Object instance, LoginUser user) {
    ((InfoPresenter) instance).user = user;
  }

  public static void injectServiceApi(Object instance, ServiceApi serviceApi) {
    ((InfoPresenter) instance).serviceApi = serviceApi;
  }

  public static void injectImageUploader(Object instance, ImageUploader imageUploader) {
    ((InfoPresenter) instance).imageUploader = imageUploader;
  }

  /**
   * If no view has been injected, attachView throws a NullPointerException.
   */
  public static void injectMembers(Object instance) {
    ((InfoPresenter) instance).attachView();
  }
}
