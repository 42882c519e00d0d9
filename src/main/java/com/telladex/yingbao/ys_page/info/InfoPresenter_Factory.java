/*
 * Builds fully injected presenters from five providers. get and provideInstance take one value
 * from each provider per call, set the presenter's fields and then call injectMembers, so each
 * call yields a new presenter already attached to its view. newInstance returns an empty presenter
 * for callers that set the fields themselves, as DaggerInfoComponent does.
 */
package com.telladex.yingbao.ys_page.info;

import com.telladex.yingbao.api.ImageUploader;
import com.telladex.yingbao.api.ServiceApi;
import com.telladex.yingbao.data.LoginUser;
import com.telladex.yingbao.green.LoginDaoSession;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class InfoPresenter_Factory implements Factory<InfoPresenter> {
  private Provider<InfoContract.View> viewProvider;

  private Provider<LoginDaoSession> daoSessionProvider;

  private Provider<LoginUser> userProvider;

  private Provider<ServiceApi> serviceApiProvider;

  private Provider<ImageUploader> imageUploaderProvider;

  public InfoPresenter_Factory(
      Provider<InfoContract.View> viewProvider,
      Provider<LoginDaoSession> daoSessionProvider,
      Provider<LoginUser> userProvider,
      Provider<ServiceApi> serviceApiProvider,
      Provider<ImageUploader> imageUploaderProvider) {
    this.viewProvider = viewProvider;
    this.daoSessionProvider = daoSessionProvider;
    this.userProvider = userProvider;
    this.serviceApiProvider = serviceApiProvider;
    this.imageUploaderProvider = imageUploaderProvider;
  }

  @Override
  public InfoPresenter get() {
    return provideInstance(
        viewProvider,
        daoSessionProvider,
        userProvider,
        serviceApiProvider,
        imageUploaderProvider);
  }

  public static InfoPresenter provideInstance(
      Provider<InfoContract.View> viewProvider,
      Provider<LoginDaoSession> daoSessionProvider,
      Provider<LoginUser> userProvider,
      Provider<ServiceApi> serviceApiProvider,
      Provider<ImageUploader> imageUploaderProvider) {
    // Each provider is read once here, and a provider that returns null leaves its field null,
    // since nothing here checks it.
    InfoPresenter instance = new InfoPresenter();
    InfoPresenter_MembersInjector.injectView(instance, viewProvider.get());
    InfoPresenter_MembersInjector.injectLoginDaoSession(instance, daoSessionProvider.get());
    InfoPresenter_MembersInjector.injectUser(instance, userProvider.get());
    InfoPresenter_MembersInjector.injectServiceApi(instance, serviceApiProvider.get());
    InfoPresenter_MembersInjector.injectImageUploader(instance, imageUploaderProvider.get());
    // Must stay after injectView, because injectMembers calls attachView, which uses the view
    // field.
    InfoPresenter_MembersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * No fields are set here; the caller must inject them and then call injectMembers.
   */
  public static InfoPresenter newInstance() {
    return new InfoPresenter();
  }
}
