/*
 * Builds a ready ForgetPresenter from two Providers: newInstance creates it, sets view and userApi
 * through ForgetPresenterMembersInjector, then calls injectMembers so the presenter registers
 * itself with the view. get runs newInstance on each call, so every call yields a new presenter.
 */
package com.telladex.yingbao.account.forget;

import com.telladex.yingbao.api.AccountApi;

import dagger.internal.Factory;

import javax.inject.Provider;

// Creates ForgetPresenter instances and fills in their injected fields.
public final class ForgetPresenterFactory implements Factory<ForgetPresenter> {
  private Provider<ForgetPasswordContract.View> viewProvider;

  private Provider<AccountApi> userApiProvider;
  public ForgetPresenterFactory(
      Provider<ForgetPasswordContract.View> viewProvider, Provider<AccountApi> userApiProvider) {
    this.viewProvider = viewProvider;
    this.userApiProvider = userApiProvider;
  }

  @Override
  public ForgetPresenter get() {
    return newInstance(viewProvider, userApiProvider);
  }

  public static ForgetPresenter newInstance(
      Provider<ForgetPasswordContract.View> viewProvider, Provider<AccountApi> userApiProvider) {
    ForgetPresenter instance = new ForgetPresenter();
    ForgetPresenterMembersInjector.injectView(instance, viewProvider.get());
    ForgetPresenterMembersInjector.injectUserApi(instance, userApiProvider.get());
    ForgetPresenterMembersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Leaves view and userApi null and skips attachView; the caller must inject them before use.
   */
  public static ForgetPresenter create() {
    return new ForgetPresenter();
  }
}
