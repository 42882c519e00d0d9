/*
 * Dagger Factory for ServicePresenter that keeps four providers and, on each get, constructs a new
 * presenter and fills all four fields through ServicePresenterInjector. newPresenter does this
 * statically. create only constructs, and DaggerServiceComponent uses it before filling the fields
 * itself from the app component.
 */
package com.telladex.yingbao.yuesao.service;

import com.google.gson.Gson;
import com.telladex.yingbao.api.HomeApi;
import com.telladex.yingbao.yuesao.AppointmentManagement;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ServicePresenterProvider implements Factory<ServicePresenter> {
  private Provider<AppointmentManagement> managementProvider;

  private Provider<ServiceContract.View> viewProvider;

  private Provider<HomeApi> repositoryProvider;

  private Provider<Gson> gsonProvider;
  public ServicePresenterProvider(Provider<AppointmentManagement> managementProvider,
      Provider<ServiceContract.View> viewProvider, Provider<HomeApi> repositoryProvider,
      Provider<Gson> gsonProvider) {
    this.managementProvider = managementProvider;
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ServicePresenter get() {
    // Each call returns a new presenter and queries every provider again, with nothing cached.
    return newPresenter(managementProvider, viewProvider, repositoryProvider, gsonProvider);
  }

  public static ServicePresenter newPresenter(Provider<AppointmentManagement> managementProvider,
      Provider<ServiceContract.View> viewProvider, Provider<HomeApi> repositoryProvider,
      Provider<Gson> gsonProvider) {
    ServicePresenter instance = new ServicePresenter();
    // The fields are set in the order management, view, repository, Gson, so an exception from a
    // provider leaves the later fields unset on an instance that is never returned.
    ServicePresenterInjector.injectManagement(instance, managementProvider.get());
    ServicePresenterInjector.injectView(instance, viewProvider.get());
    ServicePresenterInjector.injectRepository(instance, repositoryProvider.get());
    ServicePresenterInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static ServicePresenter create() {
    return new ServicePresenter();
  }
}
