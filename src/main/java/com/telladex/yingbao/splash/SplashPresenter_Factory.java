/*
 * Creates SplashPresenter instances. newInstance reads each provider once, assigns api, tokenStore,
 * view, loginUser and daoSession through SplashPresenter_MembersInjector, and then calls inject so the
 * presenter registers with its view. get forwards the stored providers to newInstance. create
 * returns an empty presenter whose fields stay null and whose clearToken is false until a caller
 * such as DaggerSplashComponent injects it.
 */
package com.telladex.yingbao.splash;

import com.telladex.xm.util.TokenInterceptor;
import com.telladex.yingbao.api.AccountApi;
import com.telladex.yingbao.data.LoginUser;
import com.telladex.yingbao.green.LoginDaoSession;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private Provider<AccountApi> apiProvider;

  private Provider<TokenInterceptor> tokenStoreProvider;

  private Provider<SplashContract.SplashContractView> viewProvider;

  private Provider<LoginUser> loginUserProvider;

  private Provider<LoginDaoSession> daoSessionProvider;

  public SplashPresenter_Factory(
      Provider<AccountApi> apiProvider,
      Provider<TokenInterceptor> tokenStoreProvider,
      Provider<SplashContract.SplashContractView> viewProvider,
      Provider<LoginUser> loginUserProvider,
      Provider<LoginDaoSession> daoSessionProvider) {
    this.apiProvider = apiProvider;
    this.tokenStoreProvider = tokenStoreProvider;
    this.viewProvider = viewProvider;
    this.loginUserProvider = loginUserProvider;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public SplashPresenter get() {
    return newInstance(apiProvider, tokenStoreProvider, viewProvider, loginUserProvider, daoSessionProvider);
  }

  public static SplashPresenter newInstance(
      Provider<AccountApi> apiProvider,
      Provider<TokenInterceptor> tokenStoreProvider,
      Provider<SplashContract.SplashContractView> viewProvider,
      Provider<LoginUser> loginUserProvider,
      Provider<LoginDaoSession> daoSessionProvider) {
    SplashPresenter result = new SplashPresenter();
    SplashPresenter_MembersInjector.setApi(result, apiProvider.get());
    SplashPresenter_MembersInjector.setTokenStore(result, tokenStoreProvider.get());
    SplashPresenter_MembersInjector.setView(result, viewProvider.get());
    SplashPresenter_MembersInjector.setLoginUser(result, loginUserProvider.get());
    SplashPresenter_MembersInjector.setDaoSession(result, daoSessionProvider.get());
    // Must follow setView: inject calls attachView, which calls view.setPresenter and throws
    // NullPointerException if view is null.
    SplashPresenter_MembersInjector.inject(result);
    return result;
  }

  public static SplashPresenter create() {
    return new SplashPresenter();
  }
}
