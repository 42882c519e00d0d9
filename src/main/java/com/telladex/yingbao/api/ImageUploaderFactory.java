/*
 * Builds ready-to-use ImageUploader instances for dependency injection. Every get() creates a new
 * uploader. Each one gets the current Retrofit from the provider and then has its upload endpoint
 * created.
 */
package com.telladex.yingbao.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ImageUploaderFactory implements Factory<ImageUploader> {
  private final Provider<Retrofit> retrofitProvider;

  public ImageUploaderFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ImageUploader get() {
    return provideUploader();
  }

  public ImageUploader provideUploader() {
    return newInstance(retrofitProvider);
  }

  /**
   * The order matters: the Retrofit field must be set before initApi, because createApi reads it.
   */
  public static ImageUploader newInstance(Provider<Retrofit> retrofitProvider) {
    ImageUploader instance = new ImageUploader();
    ImageUploaderInjector.setRetrofit(instance, retrofitProvider.get());
    ImageUploaderInjector.initApi(instance);
    return instance;
  }

  public static ImageUploaderFactory create(Provider<Retrofit> retrofitProvider) {
    return new ImageUploaderFactory(retrofitProvider);
  }
}
