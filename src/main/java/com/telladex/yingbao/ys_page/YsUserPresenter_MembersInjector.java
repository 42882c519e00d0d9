/*
 * Writes YsUserPresenter's package-private fields, with one static setter per dependency.
 * YsUserComponentImpl and YsUserPresenter_Factory call these after creating a presenter.
 */
package com.telladex.yingbao.ys_page;

import com.google.gson.Gson;
import com.telladex.yingbao.api.ServiceApi;
import com.telladex.yingbao.data.LoginUser;
import com.telladex.yingbao.green.LoginDaoSession;

public final class YsUserPresenter_MembersInjector {
  /**
   * The view arrives as an Object and is cast here, so anything that is not a YsUserView throws
   * ClassCastException at injection time rather than later.
   */
  public static void injectView(YsUserPresenter object, Object view) {
    object.view = (YsUserContract.YsUserView) view;
  }

  public static void injectUser(YsUserPresenter object, LoginUser user) {
    object.user = user;
  }

  public static void injectYueSaoApi(YsUserPresenter object, ServiceApi yueSaoApi) {
    object.yueSaoApi = yueSaoApi;
  }

  public static void injectLoginDaoSession(YsUserPresenter object, LoginDaoSession loginDaoSession) {
    object.loginDaoSession = loginDaoSession;
  }

  public static void injectGson(YsUserPresenter object, Gson gson) {
    object.gson = gson;
  }
}
