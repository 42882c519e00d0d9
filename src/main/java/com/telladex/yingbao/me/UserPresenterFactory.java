/*
 * Builds UserPresenter instances in two ways. newInstance takes five providers and fills each
 * presenter field from one get call. create returns an empty presenter for a component to fill.
 */
package com.telladex.yingbao.me;

import com.google.gson.Gson;
import com.telladex.yingbao.api.ServiceApi;
import com.telladex.yingbao.data.LoginUser;
import com.telladex.yingbao.green.LoginDaoSession;

/**
 * Has no constructor and never assigns its provider fields, so createPresenter and get receive null
 * providers; the component uses create instead.
 */
public final class UserPresenterFactory implements dagger.internal.Factory<UserPresenter> {
  /**
   * The five provider fields match the parameters of newInstance one to one.
   */
  private javax.inject.Provider<UserContract.View> viewProvider;

  private javax.inject.Provider<LoginUser> userProvider;

  private javax.inject.Provider<ServiceApi> repositoryProvider;

  private javax.inject.Provider<LoginDaoSession> greenDaoProvider;

  private javax.inject.Provider<Gson> gsonProvider;

  /**
   * Delegates to createPresenter, which passes the stored providers on to newInstance.
   */
  @Override
  public UserPresenter get() {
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

  /**
   * Each provider must be non-null and is asked once. Fields are set in the order view, user,
   * repository, DAO session, Gson, all through UserPresenterSetters.
   */
  public static UserPresenter newInstance(
      javax.inject.Provider<UserContract.View> viewProvider,
      javax.inject.Provider<LoginUser> userProvider,
      javax.inject.Provider<ServiceApi> repositoryProvider,
      javax.inject.Provider<LoginDaoSession> greenDaoProvider,
      javax.inject.Provider<Gson> gsonProvider) {
    UserPresenter instance = new UserPresenter();
    UserPresenterSetters.setView(instance, viewProvider.get());
    UserPresenterSetters.setUser(instance, userProvider.get());
    UserPresenterSetters.setRepository(instance, repositoryProvider.get());
    UserPresenterSetters.setGreenDaoHelper(instance, greenDaoProvider.get());
    UserPresenterSetters.setGson(instance, gsonProvider.get());
    return instance;
  }

  /**
   * Returns a bare presenter; the caller must inject its fields before subscribe is called.
   */
  public static UserPresenter create() {
    return new UserPresenter();
  }


}
