package com.telladex.yingbao;

import com.telladex.yingbao.api.AccountApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies AccountApi by calling provideUserApi. A new instance is made on every get(); nothing is
 * cached.
 */
public final class ModuleUserApiFactory implements Factory<AccountApi> {
  private final ServiceModule module;
  private final Provider<Retrofit> retrofitProvider;

  public ModuleUserApiFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AccountApi get() {
    return provideInstance(module, retrofitProvider);
  }

  /**
   * Gets a fresh Retrofit from the provider on every call.
   */
  public static AccountApi provideInstance(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return proxyProvideUserApi(module, retrofitProvider.get());
  }

  public static ModuleUserApiFactory create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ModuleUserApiFactory(module, retrofitProvider);
  }

  /**
   * A null from the module throws here rather than being passed on to the object being injected.
   */
  public static AccountApi proxyProvideUserApi(ServiceModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideUserApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
