/*
 * Turns a Retrofit from its provider into a HomeApi: get calls the static provideInstance, which
 * fetches a Retrofit and passes it to proxyProvideHomeApi, so each get builds a fresh
 * implementation made by Retrofit.
 */
package com.telladex.yingbao;

import com.telladex.yingbao.api.HomeApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies HomeApi from ServiceModule.provideHomeApi.
 */
public final class HomeApiFactory implements Factory<HomeApi> {
  private final ServiceModule module;
  private final Provider<Retrofit> retrofitProvider;

  public HomeApiFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HomeApi get() {
    return provideInstance(module, retrofitProvider);
  }

  public static HomeApi provideInstance(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    // The provider is asked again on every call.
    return proxyProvideHomeApi(module, retrofitProvider.get());
  }

  public static HomeApiFactory create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new HomeApiFactory(module, retrofitProvider);
  }

  public static HomeApi proxyProvideHomeApi(ServiceModule instance, Retrofit retrofit) {
    // Fails with NullPointerException and this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideHomeApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
