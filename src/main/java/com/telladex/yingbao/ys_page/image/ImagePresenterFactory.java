/*
 * Builds ImagePresenter instances in two ways. newInstance creates one and fills its view, API,
 * uploader and login user from the given providers before finishing injection. create returns a
 * bare instance that the caller must fill, as DaggerImageComponent does. get and provideInstance
 * go through newInstance with the stored providers, so each call yields a new presenter.
 */
package com.telladex.yingbao.ys_page.image;

import com.telladex.yingbao.data.LoginUser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImagePresenterFactory implements Factory<ImagePresenter> {
  private Provider<ImageContract.View> viewProvider;

  private Provider<com.telladex.yingbao.api.ServiceApi> apiProvider;

  private Provider<com.telladex.yingbao.api.ImageUploader> imageUploaderProvider;

  private Provider<LoginUser> loginUserProvider;
  public ImagePresenterFactory(Provider<ImageContract.View> viewProvider,
      Provider<com.telladex.yingbao.api.ServiceApi> apiProvider,
      Provider<com.telladex.yingbao.api.ImageUploader> imageUploaderProvider,
      Provider<LoginUser> loginUserProvider) {
    this.viewProvider = viewProvider;
    this.apiProvider = apiProvider;
    this.imageUploaderProvider = imageUploaderProvider;
    this.loginUserProvider = loginUserProvider;
  }

  @Override
  public ImagePresenter get() {
    return provideInstance();
  }

  public ImagePresenter provideInstance() {
    // Each provider is queried once for every presenter built.
    return newInstance(viewProvider, apiProvider, imageUploaderProvider, loginUserProvider);
  }

  public static ImagePresenter newInstance(Provider<ImageContract.View> viewProvider,
      Provider<com.telladex.yingbao.api.ServiceApi> apiProvider,
      Provider<com.telladex.yingbao.api.ImageUploader> imageUploaderProvider,
      Provider<LoginUser> loginUserProvider) {
    ImagePresenter instance = new ImagePresenter();
    ImagePresenterInjector.setView(instance, viewProvider.get());
    ImagePresenterInjector.setApi(instance, apiProvider.get());
    ImagePresenterInjector.setImageUploader(instance, imageUploaderProvider.get());
    ImagePresenterInjector.setLoginUser(instance, loginUserProvider.get());
    // finishInjection runs only after all four fields are set.
    ImagePresenterInjector.finishInjection(instance);
    return instance;
  }

  public static ImagePresenter create() {
    // No fields are set; view, api, imageUploader and loginUser stay null until the caller injects
    // them.
    return new ImagePresenter();
  }
}
