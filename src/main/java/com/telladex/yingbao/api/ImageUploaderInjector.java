/*
 * Static helpers that set an uploader's Retrofit field and then build its API; the factory calls
 * them in that order.
 */
package com.telladex.yingbao.api;

import retrofit2.Retrofit;

public final class ImageUploaderInjector {
  public static void setRetrofit(ImageUploader instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }

  public static void initApi(ImageUploader instance) {
    instance.createApi();
  }
}
