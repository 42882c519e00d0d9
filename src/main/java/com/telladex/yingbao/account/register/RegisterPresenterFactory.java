/*
 * Creates RegisterPresenter instances. create returns a bare presenter that still needs its view,
 * service and helper set, which DaggerRegisterComponent does afterwards. newInstance fills all three
 * from the given providers and then runs the presenter's inject hook, which hands it to the view.
 */
package com.telladex.yingbao.account.register;

import com.telladex.xm.util.TokenInterceptor;
import com.telladex.yingbao.api.AccountApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterPresenterFactory implements Factory<RegisterPresenter> {
  private Provider<RegisterContract.View> viewProvider;

  private Provider<AccountApi> accountServiceProvider;

  private Provider<TokenInterceptor> helperProvider;
  public RegisterPresenterFactory(Provider<RegisterContract.View> viewProvider, Provider<AccountApi> accountServiceProvider, Provider<TokenInterceptor> helperProvider) {
    this.viewProvider = viewProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public RegisterPresenter get() {
    return newInstance(viewProvider, accountServiceProvider, helperProvider);
  }

  /**
   * Each provider's get is called once per presenter, in the order view, service, helper.
   */
  public static RegisterPresenter newInstance(Provider<RegisterContract.View> viewProvider, Provider<AccountApi> accountServiceProvider, Provider<TokenInterceptor> helperProvider) {
    RegisterPresenter instance = new RegisterPresenter();
    RegisterPresenterMembersInjector.injectView(instance, viewProvider.get());
    RegisterPresenterMembersInjector.injectService(instance, accountServiceProvider.get());
    RegisterPresenterMembersInjector.injectHelper(instance, helperProvider.get());
    RegisterPresenterMembersInjector.injectMembers(instance);
    return instance;
  }

  public static RegisterPresenter create() {
    return new RegisterPresenter();
  }
}
