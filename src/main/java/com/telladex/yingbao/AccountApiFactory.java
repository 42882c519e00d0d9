/*
 * Dagger factory that turns a Retrofit from its provider into an AccountApi through ServiceModule;
 * get delegates to the static provideInstance, which pulls a Retrofit and hands it to
 * proxyProvideAccountApi.
 */
package com.telladex.yingbao;

import com.telladex.yingbao.api.AccountApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies AccountApi by calling provideAccountApi. A new instance is made on every get(); nothing is
 * cached.
 */
public final class AccountApiFactory implements Factory<AccountApi> {
  private final ServiceModule module;
  private final Provider<Retrofit> retrofitProvider;

  public AccountApiFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AccountApi get() {
    return provideInstance(module, retrofitProvider);
  }

  public static AccountApi provideInstance(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    // The Retrofit provider is asked anew on each call, so its own scoping decides whether
    // Retrofit instances are shared.
    return proxyProvideAccountApi(module, retrofitProvider.get());
  }

  public static AccountApiFactory create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new AccountApiFactory(module, retrofitProvider);
  }

  public static AccountApi proxyProvideAccountApi(ServiceModule instance, Retrofit retrofit) {
    // A null from the module throws NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(instance.provideAccountApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
