/*
 * Creates YsUserPresenter instances. newInstance builds a presenter and fills each field from its
 * provider. create returns a bare presenter that the caller must inject itself, as
 * YsUserComponentImpl does.
 */
package com.telladex.yingbao.ys_page;

import com.google.gson.Gson;
import com.telladex.yingbao.api.ServiceApi;
import com.telladex.yingbao.data.LoginUser;
import com.telladex.yingbao.green.LoginDaoSession;

public final class YsUserPresenter_Factory implements dagger.internal.Factory<YsUserPresenter> {
  private javax.inject.Provider<YsUserContract.YsUserView> viewProvider;

  private javax.inject.Provider<LoginUser> userProvider;

  private javax.inject.Provider<ServiceApi> yueSaoApiProvider;

  private javax.inject.Provider<LoginDaoSession> loginDaoSessionProvider;

  private javax.inject.Provider<Gson> gsonProvider;

  public YsUserPresenter_Factory(
      javax.inject.Provider<YsUserContract.YsUserView> viewProvider,
      javax.inject.Provider<LoginUser> userProvider,
      javax.inject.Provider<ServiceApi> yueSaoApiProvider,
      javax.inject.Provider<LoginDaoSession> loginDaoSessionProvider,
      javax.inject.Provider<Gson> gsonProvider) {
    this.viewProvider = viewProvider;
    this.userProvider = userProvider;
    this.yueSaoApiProvider = yueSaoApiProvider;
    this.loginDaoSessionProvider = loginDaoSessionProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public YsUserPresenter get() {
    return newInstance(viewProvider, userProvider, yueSaoApiProvider, loginDaoSessionProvider, gsonProvider);
  }

  public static YsUserPresenter newInstance(
      javax.inject.Provider<YsUserContract.YsUserView> viewProvider,
      javax.inject.Provider<LoginUser> userProvider,
      javax.inject.Provider<ServiceApi> yueSaoApiProvider,
      javax.inject.Provider<LoginDaoSession> loginDaoSessionProvider,
      javax.inject.Provider<Gson> gsonProvider) {
    YsUserPresenter instance = new YsUserPresenter();
    // Fields are set in the same order that YsUserComponentImpl.injectYsUserPresenter uses.
    YsUserPresenter_MembersInjector.injectView(instance, viewProvider.get());
    YsUserPresenter_MembersInjector.injectUser(instance, userProvider.get());
    YsUserPresenter_MembersInjector.injectYueSaoApi(instance, yueSaoApiProvider.get());
    YsUserPresenter_MembersInjector.injectLoginDaoSession(instance, loginDaoSessionProvider.get());
    YsUserPresenter_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  /**
   * Every field of the returned presenter is null, so calling subscribe before injection fails at
   * view.loadUser.
   */
  public static YsUserPresenter create() {
    return new YsUserPresenter();
  }
}
