/*
 * Dagger factory for the Retrofit without the token interceptor: each get asks the Gson provider
 * for a parser and calls AppModule.provideRetrofit, so every call builds a new OkHttp client and
 * Retrofit.
 */
package com.telladex.yingbao;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitFactory implements Factory<Retrofit> {
  private final AppModule module;
  private final Provider<Gson> gsonProvider;

  public RetrofitFactory(AppModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance(module, gsonProvider);
  }

  public static Retrofit provideInstance(AppModule module, Provider<Gson> gsonProvider) {
    return proxyProvideRetrofit(module, gsonProvider.get());
  }

  public static RetrofitFactory create(AppModule module, Provider<Gson> gsonProvider) {
    return new RetrofitFactory(module, gsonProvider);
  }

  public static Retrofit proxyProvideRetrofit(AppModule instance, Gson gson) {
    // A null from provideRetrofit throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideRetrofit(gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
