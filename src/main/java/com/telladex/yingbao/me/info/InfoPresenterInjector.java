/*
 * Writes dependencies into the package-private fields of an InfoPresenterImpl from outside its
 * constructor. Every method casts its Object argument to InfoPresenterImpl, so any other type
 * throws ClassCastException. attachPresenter calls attachToView and must come after all the
 * setters, because the view receives the presenter at that moment.
 */
package com.telladex.yingbao.me.info;

import com.telladex.yingbao.api.ImageUploader;
import com.telladex.yingbao.api.ServiceApi;
import com.telladex.yingbao.data.LoginUser;
import com.telladex.yingbao.green.LoginDaoSession;

public final class InfoPresenterInjector {
  public static void setView(Object instance, Object view) {
    ((InfoPresenterImpl) instance).view = (InfoContract.InfoView) view;
  }

  public static void setUserManager(Object instance, LoginDaoSession userManager) {
    ((InfoPresenterImpl) instance).userManager = userManager;
  }

  public static void setUser(Object instance, LoginUser user) {
    ((InfoPresenterImpl) instance).user = user;
  }

  public static void setApi(Object instance, ServiceApi api) {
    ((InfoPresenterImpl) instance).api = api;
  }

  public static void setUploader(Object instance, ImageUploader uploader) {
    ((InfoPresenterImpl) instance).uploader = uploader;
  }

  public static void attachPresenter(Object instance) {
    ((InfoPresenterImpl) instance).attachToView();
  }
}
