/*
 * Creates RecordPresenterImpl instances in two ways. get and newPresenter build one and fill it
 * from the four providers. create returns a bare one whose fields stay null until they are
 * injected.
 */
package com.telladex.yingbao.record;

import com.google.gson.Gson;
import com.telladex.yingbao.LoginGuard;
import com.telladex.yingbao.api.ServiceApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecordPresenterProvider implements Factory<RecordPresenterImpl> {
  private Provider<RecordContract.View> viewProvider;

  private Provider<ServiceApi> apiProvider;

  private Provider<Gson> gsonProvider;

  private Provider<LoginGuard> routerProvider;
  public RecordPresenterProvider(Provider<RecordContract.View> viewProvider, Provider<ServiceApi> apiProvider, Provider<Gson> gsonProvider, Provider<LoginGuard> routerProvider) {
    this.viewProvider = viewProvider;
    this.apiProvider = apiProvider;
    this.gsonProvider = gsonProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public RecordPresenterImpl get() {
    return newPresenter(viewProvider, apiProvider, gsonProvider, routerProvider);
  }

  /**
   * Each provider's get is called once per presenter, in the order view, API, Gson, login guard.
   */
  public static RecordPresenterImpl newPresenter(final Provider<RecordContract.View> viewProvider, final Provider<ServiceApi> apiProvider, final Provider<Gson> gsonProvider, final Provider<LoginGuard> routerProvider) {
    RecordPresenterImpl instance = new RecordPresenterImpl();
    RecordPresenterInjector.setView(instance, viewProvider.get());
    RecordPresenterInjector.setApi(instance, apiProvider.get());
    RecordPresenterInjector.setGson(instance, gsonProvider.get());
    RecordPresenterInjector.setRouter(instance, routerProvider.get());
    return instance;
  }

  /**
   * RecordComponentImpl uses this form and then sets the fields itself through
   * RecordPresenterInjector.
   */
  public static RecordPresenterImpl create() {
    return new RecordPresenterImpl();
  }
}
