/*
 * Builds SettingPresenter instances in two ways. newInstance pulls one value from each provider,
 * sets the fields through SettingPresenter_MembersInjector, and then calls inject so the presenter
 * registers with its view. get forwards the stored providers to newInstance. create only
 * constructs an empty presenter, leaving all five fields null until a caller injects them, as
 * DaggerSettingComponent does.
 */
package com.telladex.yingbao.setting;

import com.telladex.xm.util.TokenInterceptor;
import com.telladex.yingbao.api.AccountApi;
import com.telladex.yingbao.data.LoginUser;
import com.telladex.yingbao.green.LoginDaoSession;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingPresenter_Factory implements Factory<SettingPresenter> {
  private Provider<AccountApi> apiProvider;

  private Provider<TokenInterceptor> tokenInterceptorProvider;

  private Provider<SettingContract.SettingContractView> viewProvider;

  private Provider<LoginDaoSession> daoSessionProvider;

  private Provider<LoginUser> loginUserProvider;

  public SettingPresenter_Factory(
      Provider<AccountApi> apiProvider,
      Provider<TokenInterceptor> tokenInterceptorProvider,
      Provider<SettingContract.SettingContractView> viewProvider,
      Provider<LoginDaoSession> daoSessionProvider,
      Provider<LoginUser> loginUserProvider) {
    this.apiProvider = apiProvider;
    this.tokenInterceptorProvider = tokenInterceptorProvider;
    this.viewProvider = viewProvider;
    this.daoSessionProvider = daoSessionProvider;
    this.loginUserProvider = loginUserProvider;
  }

  @Override
  public SettingPresenter get() {
    return newInstance(apiProvider, tokenInterceptorProvider, viewProvider, daoSessionProvider, loginUserProvider);
  }

  public static SettingPresenter newInstance(
      Provider<AccountApi> apiProvider,
      Provider<TokenInterceptor> tokenInterceptorProvider,
      Provider<SettingContract.SettingContractView> viewProvider,
      Provider<LoginDaoSession> daoSessionProvider,
      Provider<LoginUser> loginUserProvider) {
    SettingPresenter result = new SettingPresenter();
    SettingPresenter_MembersInjector.setApi(result, apiProvider.get());
    SettingPresenter_MembersInjector.setTokenInterceptor(result, tokenInterceptorProvider.get());
    SettingPresenter_MembersInjector.setView(result, viewProvider.get());
    SettingPresenter_MembersInjector.setDaoSession(result, daoSessionProvider.get());
    SettingPresenter_MembersInjector.setLoginUser(result, loginUserProvider.get());
    // Runs after every setter because attachView dereferences view; if viewProvider yields null,
    // this throws NullPointerException.
    SettingPresenter_MembersInjector.inject(result);
    return result;
  }

  public static SettingPresenter create() {
    return new SettingPresenter();
  }
}
