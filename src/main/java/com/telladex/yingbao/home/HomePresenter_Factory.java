/*
 * Builds HomePresenter instances either fully populated from three providers or bare.
 */
package com.telladex.yingbao.home;

import dagger.internal.Factory;

import com.google.gson.Gson;
import com.telladex.yingbao.api.HomeApi;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private Provider<HomeContract.View> viewProvider;

  private Provider<Gson> gsonProvider;

  private Provider<HomeApi> repositoryProvider;

  public HomePresenter_Factory(
      Provider<HomeContract.View> viewProvider,
      Provider<Gson> gsonProvider,
      Provider<HomeApi> repositoryProvider) {
    this.viewProvider = viewProvider;
    this.gsonProvider = gsonProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HomePresenter get() {
    // Each get call builds a new presenter and calls each provider once.
    return newInstance(viewProvider, gsonProvider, repositoryProvider);
  }

  public static HomePresenter newInstance(
      Provider<HomeContract.View> viewProvider,
      Provider<Gson> gsonProvider,
      Provider<HomeApi> repositoryProvider) {
    HomePresenter instance = new HomePresenter();
    HomePresenterInjector.injectView(instance, viewProvider.get());
    HomePresenterInjector.injectGson(instance, gsonProvider.get());
    HomePresenterInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  /**
   * create sets none of the three fields; DaggerHomeComponent uses it and then injects view, Gson
   * and HomeApi itself, so a presenter from here alone has null fields.
   */
  public static HomePresenter create() {
    return new HomePresenter();
  }
}
