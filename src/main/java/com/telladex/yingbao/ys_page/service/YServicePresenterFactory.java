/*
 * Builds a YServicePresenter from three providers, either through get or through the static
 * newInstance. Each build asks every provider for a value, writes the view, API and user in that
 * order, and then runs the afterInject hook. newEmptyPresenter instead returns a presenter with
 * none of these set, and the caller must fill them in.
 */
package com.telladex.yingbao.ys_page.service;

import com.telladex.yingbao.api.ServiceApi;
import com.telladex.yingbao.data.LoginUser;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class YServicePresenterFactory implements Factory<YServicePresenter> {
  private Provider<YServiceContract.ServiceView> viewProvider;

  private Provider<ServiceApi> apiProvider;

  private Provider<LoginUser> loginUserProvider;

  public YServicePresenterFactory(
      Provider<YServiceContract.ServiceView> viewProvider,
      Provider<ServiceApi> apiProvider,
      Provider<LoginUser> loginUserProvider) {
    this.viewProvider = viewProvider;
    this.apiProvider = apiProvider;
    this.loginUserProvider = loginUserProvider;
  }

  @Override
  public YServicePresenter get() {
    return createPresenter();
  }

  public YServicePresenter createPresenter() {
    return newInstance(viewProvider, apiProvider, loginUserProvider);
  }

  /**
   * The provided values are not checked for null here, unlike DaggerServiceComponent's path, which
   * wraps the API and user in checkNotNull.
   */
  public static YServicePresenter newInstance(
      Provider<YServiceContract.ServiceView> viewProvider,
      Provider<ServiceApi> apiProvider,
      Provider<LoginUser> loginUserProvider) {
    YServicePresenter instance = new YServicePresenter();
    YServicePresenterInjector.injectView(instance, viewProvider.get());
    YServicePresenterInjector.injectApi(instance, apiProvider.get());
    YServicePresenterInjector.injectLoginUser(instance, loginUserProvider.get());
    YServicePresenterInjector.finishInjection(instance);
    return instance;
  }

  public static YServicePresenter newEmptyPresenter() {
    return new YServicePresenter();
  }
}
