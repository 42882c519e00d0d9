package com.telladex.yingbao.me;

import com.google.gson.Gson;
import com.telladex.yingbao.api.ServiceApi;
import com.telladex.yingbao.data.LoginUser;
import com.telladex.yingbao.green.LoginDaoSession;

/**
 * Has no constructor and never assigns its provider fields, so createPresenter and b receive null
 * providers; the component uses create instead.
 */
public final class UserPresenterFactory implements a.a.b_2<UserPresenter> {
  private javax.a.a_2<UserContract.Presenter> viewProvider;

  private javax.a.a_2<LoginUser> userProvider;

  private javax.a.a_2<ServiceApi> repositoryProvider;

  private javax.a.a_2<LoginDaoSession> greenDaoProvider;

  private javax.a.a_2<Gson> gsonProvider;

  @Override
  public UserPresenter b() {
    return createPresenter();
  }

  public UserPresenter createPresenter() {
    return newInstance(
        viewProvider,
        userProvider,
        repositoryProvider,
        greenDaoProvider,
        gsonProvider);
  }

  public static UserPresenter newInstance(
      javax.a.a_2<UserContract.Presenter> viewProvider,
      javax.a.a_2<LoginUser> userProvider,
      javax.a.a_2<ServiceApi> repositoryProvider,
      javax.a.a_2<LoginDaoSession> greenDaoProvider,
      javax.a.a_2<Gson> gsonProvider) {
    // Fills every dependency from its provider.
    UserPresenter instance = new UserPresenter();
    UserPresenterSetters.setView(instance, viewProvider.b());
    UserPresenterSetters.setUser(instance, userProvider.b());
    UserPresenterSetters.setRepository(instance, repositoryProvider.b());
    UserPresenterSetters.setGreenDaoHelper(instance, greenDaoProvider.b());
    UserPresenterSetters.setGson(instance, gsonProvider.b());
    return instance;
  }

  /**
   * Returns a bare presenter; the caller must inject its fields before start is called.
   */
  public static UserPresenter create() {
    return new UserPresenter();
  }


}
