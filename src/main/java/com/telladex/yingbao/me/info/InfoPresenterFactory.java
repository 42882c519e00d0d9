/*
 * Creates InfoPresenterImpl instances. The static newInstance that takes providers builds a bare
 * presenter, fills its five dependencies in a fixed order through InfoPresenterInjector, and
 * attaches it to the view last. The no-argument newInstance only constructs the presenter, and
 * DaggerInfoComponent uses it before doing its own wiring.
 */
package com.telladex.yingbao.me.info;

import com.telladex.yingbao.api.ImageUploader;
import com.telladex.yingbao.api.ServiceApi;
import com.telladex.yingbao.data.LoginUser;
import com.telladex.yingbao.green.LoginDaoSession;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class InfoPresenterFactory implements Factory<InfoPresenterImpl> {
  private Provider<InfoContract.InfoView> viewProvider;

  private Provider<LoginDaoSession> userManagerProvider;

  private Provider<LoginUser> userProvider;

  private Provider<ServiceApi> apiProvider;

  private Provider<ImageUploader> uploaderProvider;

  public InfoPresenterFactory(
      Provider<InfoContract.InfoView> viewProvider,
      Provider<LoginDaoSession> userManagerProvider,
      Provider<LoginUser> userProvider,
      Provider<ServiceApi> apiProvider,
      Provider<ImageUploader> uploaderProvider) {
    this.viewProvider = viewProvider;
    this.userManagerProvider = userManagerProvider;
    this.userProvider = userProvider;
    this.apiProvider = apiProvider;
    this.uploaderProvider = uploaderProvider;
  }

  public InfoPresenterImpl get() {
    return createPresenter();
  }

  private InfoPresenterImpl createPresenter() {
    return newInstance(viewProvider, userManagerProvider, userProvider, apiProvider, uploaderProvider);
  }

  public static InfoPresenterImpl newInstance(
      Provider<InfoContract.InfoView> viewProvider,
      Provider<LoginDaoSession> userManagerProvider,
      Provider<LoginUser> userProvider,
      Provider<ServiceApi> apiProvider,
      Provider<ImageUploader> uploaderProvider) {
    InfoPresenterImpl instance = newInstance();
    // Each provider's get is called once per presenter, and unlike DaggerInfoComponent, this
    // method does not check the values for null.
    InfoPresenterInjector.setView(instance, viewProvider.get());
    InfoPresenterInjector.setUserManager(instance, userManagerProvider.get());
    InfoPresenterInjector.setUser(instance, userProvider.get());
    InfoPresenterInjector.setApi(instance, apiProvider.get());
    InfoPresenterInjector.setUploader(instance, uploaderProvider.get());
    InfoPresenterInjector.attachPresenter(instance);
    return instance;
  }

  public static InfoPresenterImpl newInstance() {
    return new InfoPresenterImpl();
  }
}
