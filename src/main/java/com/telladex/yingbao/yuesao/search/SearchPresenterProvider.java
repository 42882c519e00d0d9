/*
 * Dagger Factory for SearchPresenter that holds four providers and, on each get call, builds a new
 * presenter, asks every provider for a value and hands each value to SearchPresenterInjector. The
 * static newPresenter does the same work without a factory instance. create returns a presenter
 * whose dependency fields are all still unset.
 */
package com.telladex.yingbao.yuesao.search;

import com.google.gson.Gson;
import com.telladex.yingbao.api.HomeApi;
import com.telladex.yingbao.yuesao.AppointmentManagement;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SearchPresenterProvider implements Factory<SearchPresenter> {
  private Provider<AppointmentManagement> managementProvider;

  private Provider<SearchContract.View> viewProvider;

  private Provider<HomeApi> repositoryProvider;

  private Provider<Gson> gsonProvider;
  public SearchPresenterProvider(Provider<AppointmentManagement> managementProvider,
      Provider<SearchContract.View> viewProvider, Provider<HomeApi> repositoryProvider,
      Provider<Gson> gsonProvider) {
    this.managementProvider = managementProvider;
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SearchPresenter get() {
    // Nothing is cached, so every get yields a distinct presenter and each provider is queried
    // again.
    return newPresenter(managementProvider, viewProvider, repositoryProvider, gsonProvider);
  }

  public static SearchPresenter newPresenter(Provider<AppointmentManagement> managementProvider,
      Provider<SearchContract.View> viewProvider, Provider<HomeApi> repositoryProvider,
      Provider<Gson> gsonProvider) {
    SearchPresenter instance = new SearchPresenter();
    // Providers are read in the order management, view, repository, Gson, so a failing provider
    // stops construction before the later fields are set.
    SearchPresenterInjector.injectManagement(instance, managementProvider.get());
    SearchPresenterInjector.injectView(instance, viewProvider.get());
    SearchPresenterInjector.injectRepository(instance, repositoryProvider.get());
    SearchPresenterInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static SearchPresenter create() {
    return new SearchPresenter();
  }
}
