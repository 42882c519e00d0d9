/*
 * Assigns UserPresenter's package-private fields from outside the class. The component and the
 * factory call these to fill a presenter built by its no-argument constructor.
 */
package com.telladex.yingbao.me;

import com.google.gson.Gson;
import com.telladex.yingbao.api.ServiceApi;
import com.telladex.yingbao.data.LoginUser;
import com.telladex.yingbao.green.LoginDaoSession;

public final class UserPresenterSetters {

  public static void setView(UserPresenter instance, Object view) {
    // The cast fails at runtime if the object is not a UserContract.View.
    instance.view = (UserContract.View) view;
  }

  /**
   * There is no null check here; the component checks its values from AppComponent before passing
   * them.
   */
  public static void setUser(UserPresenter instance, LoginUser user) {
    instance.user = user;
  }

  public static void setRepository(UserPresenter instance, ServiceApi repository) {
    instance.repository = repository;
  }

  public static void setGreenDaoHelper(UserPresenter instance, LoginDaoSession greenDaoHelper) {
    instance.greenDaoHelper = greenDaoHelper;
  }

  public static void setGson(UserPresenter instance, Gson gson) {
    instance.gson = gson;
  }
}
