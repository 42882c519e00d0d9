/*
 * Writes each dependency into ImagePresenter's package-private fields. finishInjection is the last
 * step and calls the presenter's onInjected hook. Both the component and the factory set all four
 * fields before calling finishInjection.
 */
package com.telladex.yingbao.ys_page.image;

import com.telladex.yingbao.data.LoginUser;

public final class ImagePresenterInjector {
  public static void setView(ImagePresenter instance, ImageContract.View view) {
    instance.view = view;
  }

  public static void setApi(ImagePresenter instance, com.telladex.yingbao.api.ServiceApi api) {
    instance.api = api;
  }

  public static void setImageUploader(ImagePresenter instance,
      com.telladex.yingbao.api.ImageUploader imageUploader) {
    instance.imageUploader = imageUploader;
  }

  public static void setLoginUser(ImagePresenter instance, LoginUser loginUser) {
    instance.loginUser = loginUser;
  }

  public static void finishInjection(ImagePresenter instance) {
    // Must run after every setter, so the hook sees a fully filled presenter.
    instance.onInjected();
  }
}
