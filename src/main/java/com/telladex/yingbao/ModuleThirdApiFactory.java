package com.telladex.yingbao;

import com.telladex.yingbao.api.HomeApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies HomeApi. It calls provideSecondApi, the ServiceModule method that returns HomeApi.
 */
public final class ModuleThirdApiFactory implements Factory<HomeApi> {
  private final ServiceModule module;
  private final Provider<Retrofit> retrofitProvider;

  public ModuleThirdApiFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HomeApi get() {
    return provideInstance(module, retrofitProvider);
  }

  /**
   * Gets a fresh Retrofit from the provider on every call.
   */
  public static HomeApi provideInstance(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return proxyProvideSecondApi(module, retrofitProvider.get());
  }

  public static ModuleThirdApiFactory create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ModuleThirdApiFactory(module, retrofitProvider);
  }

  /**
   * A null from the module throws here rather than being passed on.
   */
  public static HomeApi proxyProvideSecondApi(ServiceModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideSecondApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
