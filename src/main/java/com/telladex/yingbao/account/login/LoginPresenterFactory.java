/*
 * Builds a ready LoginPresenter from six Providers: newInstance takes one value from each, sets
 * the fields through LoginPresenterMembersInjector and finally runs injectMembers, which registers
 * the presenter with its view. get calls newInstance each time, so every call creates a new
 * presenter and queries each provider again. create returns an empty presenter for callers that
 * inject the fields themselves, as DaggerLoginComponent does.
 */
package com.telladex.yingbao.account.login;

import android.content.Context;

import com.telladex.xm.util.TokenInterceptor;
import com.telladex.yingbao.api.AccountApi;
import com.telladex.yingbao.data.LoginUser;
import com.telladex.yingbao.green.LoginDaoSession;

import dagger.internal.Factory;

import javax.inject.Provider;

// Creates LoginPresenter instances and fills in their injected fields.
public final class LoginPresenterFactory implements Factory<LoginPresenter> {
  private Provider<AccountApi> userApiProvider;

  private Provider<TokenInterceptor> tokenStoreProvider;

  private Provider<LoginContract.View> viewProvider;

  private Provider<LoginDaoSession> userDaoManagerProvider;

  private Provider<LoginUser> userProvider;

  private Provider<Context> contextProvider;
  public LoginPresenterFactory(Provider<AccountApi> userApiProvider,
      Provider<TokenInterceptor> tokenStoreProvider, Provider<LoginContract.View> viewProvider,
      Provider<LoginDaoSession> userDaoManagerProvider, Provider<LoginUser> userProvider,
      Provider<Context> contextProvider) {
    this.userApiProvider = userApiProvider;
    this.tokenStoreProvider = tokenStoreProvider;
    this.viewProvider = viewProvider;
    this.userDaoManagerProvider = userDaoManagerProvider;
    this.userProvider = userProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public LoginPresenter get() {
    return newInstance(userApiProvider, tokenStoreProvider, viewProvider, userDaoManagerProvider, userProvider, contextProvider);
  }

  public static LoginPresenter newInstance(Provider<AccountApi> userApiProvider,
      Provider<TokenInterceptor> tokenStoreProvider, Provider<LoginContract.View> viewProvider,
      Provider<LoginDaoSession> userDaoManagerProvider, Provider<LoginUser> userProvider,
      Provider<Context> contextProvider) {
    // The setters may run in any order among themselves, but injectMembers must come last:
    // attachView calls setPresenter on the view and throws NullPointerException if it is still
    // null.
    LoginPresenter instance = new LoginPresenter();
    LoginPresenterMembersInjector.injectUserApi(instance, userApiProvider.get());
    LoginPresenterMembersInjector.injectTokenStore(instance, tokenStoreProvider.get());
    LoginPresenterMembersInjector.injectView(instance, viewProvider.get());
    LoginPresenterMembersInjector.injectUserDaoManager(instance, userDaoManagerProvider.get());
    LoginPresenterMembersInjector.injectUser(instance, userProvider.get());
    LoginPresenterMembersInjector.injectContext(instance, contextProvider.get());
    LoginPresenterMembersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * No fields are set and attachView is not called; the result is unusable until injected.
   */
  public static LoginPresenter create() {
    return new LoginPresenter();
  }
}
