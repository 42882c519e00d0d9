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

public final class YsUserPresenter_Factory implements a.a.b_2<YsUserPresenter> {
  private javax.a.a_2<YsUserContract.YsUserView> viewProvider;

  private javax.a.a_2<LoginUser> userProvider;

  private javax.a.a_2<ServiceApi> yueSaoApiProvider;

  private javax.a.a_2<LoginDaoSession> greenApiProvider;

  private javax.a.a_2<Gson> gsonProvider;

  @Override
  public YsUserPresenter b() {
    return get();
  }

  public YsUserPresenter get() {
    return newInstance(viewProvider, userProvider, yueSaoApiProvider, greenApiProvider, gsonProvider);
  }

  public static YsUserPresenter newInstance(
      javax.a.a_2<YsUserContract.YsUserView> viewProvider,
      javax.a.a_2<LoginUser> userProvider,
      javax.a.a_2<ServiceApi> yueSaoApiProvider,
      javax.a.a_2<LoginDaoSession> greenApiProvider,
      javax.a.a_2<Gson> gsonProvider) {
    YsUserPresenter instance = new YsUserPresenter();
    // Fields are set in the same order that YsUserComponentImpl.injectYsUserPresenter uses.
    YsUserPresenter_MembersInjector.injectView(instance, viewProvider.b());
    YsUserPresenter_MembersInjector.injectUser(instance, userProvider.b());
    YsUserPresenter_MembersInjector.injectYueSaoApi(instance, yueSaoApiProvider.b());
    YsUserPresenter_MembersInjector.injectGreenApi(instance, greenApiProvider.b());
    YsUserPresenter_MembersInjector.injectGson(instance, gsonProvider.b());
    return instance;
  }

  /**
   * Every field of the returned presenter is null, so calling onStart before injection fails at
   * view.loadUser.
   */
  public static YsUserPresenter create() {
    return new YsUserPresenter();
  }
}
