/*
 * Dagger factory for the Retrofit that carries the token: get fetches a Gson and a
 * TokenInterceptor from their providers and passes both to AppModule.provideRetrofitWithToken,
 * which builds a new client and Retrofit each time.
 */
package com.telladex.yingbao;

import com.google.gson.Gson;
import com.telladex.xm.util.TokenInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitWithTokenFactory implements Factory<Retrofit> {
  private final AppModule module;
  private final Provider<Gson> gsonProvider;
  private final Provider<TokenInterceptor> tokenProvider;

  public RetrofitWithTokenFactory(AppModule module, Provider<Gson> gsonProvider,
      Provider<TokenInterceptor> tokenProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.tokenProvider = tokenProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance(module, gsonProvider, tokenProvider);
  }

  public static Retrofit provideInstance(AppModule module, Provider<Gson> gsonProvider,
      Provider<TokenInterceptor> tokenProvider) {
    // Both providers are asked on each call; if the interceptor provider builds a new interceptor,
    // it holds the token current at that moment rather than one captured earlier.
    return proxyProvideRetrofitWithToken(module, gsonProvider.get(), tokenProvider.get());
  }

  public static RetrofitWithTokenFactory create(AppModule module, Provider<Gson> gsonProvider,
      Provider<TokenInterceptor> tokenProvider) {
    return new RetrofitWithTokenFactory(module, gsonProvider, tokenProvider);
  }

  public static Retrofit proxyProvideRetrofitWithToken(AppModule instance, Gson gson,
      TokenInterceptor tokenInterceptor) {
    // A null result is rejected with NullPointerException.
    return Preconditions.checkNotNull(instance.provideRetrofitWithToken(gson, tokenInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
