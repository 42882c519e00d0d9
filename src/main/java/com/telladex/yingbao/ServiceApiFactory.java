/*
 * Builds a ServiceApi on demand: get hands the stored module and Retrofit provider to
 * provideInstance, which takes one Retrofit and passes it to the module's provideServiceApi
 * through proxyProvideServiceApi.
 */
package com.telladex.yingbao;

import com.telladex.yingbao.api.ServiceApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies ServiceApi from ServiceModule.provideServiceApi.
 */
public final class ServiceApiFactory implements Factory<ServiceApi> {
  private final ServiceModule module;
  private final Provider<Retrofit> retrofitProvider;

  public ServiceApiFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ServiceApi get() {
    // Nothing is cached here; each call reads the provider and calls the module again.
    return provideInstance(module, retrofitProvider);
  }

  public static ServiceApi provideInstance(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return proxyProvideServiceApi(module, retrofitProvider.get());
  }

  public static ServiceApiFactory create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceApiFactory(module, retrofitProvider);
  }

  public static ServiceApi proxyProvideServiceApi(ServiceModule instance, Retrofit retrofit) {
    // A null from the module throws NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(instance.provideServiceApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
