package com.telladex.yingbao;

import com.telladex.yingbao.api.ServiceApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies ServiceApi. It calls provideThirdApi, because ServiceModule's provideThirdApi is the
 * method that returns ServiceApi.
 */
public final class ModuleSecondApiFactory implements Factory<ServiceApi> {
  private final ServiceModule module;
  private final Provider<Retrofit> retrofitProvider;

  public ModuleSecondApiFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ServiceApi get() {
    return provideInstance(module, retrofitProvider);
  }

  /**
   * Gets a fresh Retrofit from the provider on every call.
   */
  public static ServiceApi provideInstance(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return proxyProvideThirdApi(module, retrofitProvider.get());
  }

  public static ModuleSecondApiFactory create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ModuleSecondApiFactory(module, retrofitProvider);
  }

  /**
   * A null from the module throws here rather than being passed on.
   */
  public static ServiceApi proxyProvideThirdApi(ServiceModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideThirdApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
