/*
 * Builds record presenters from five providers. newInstance pulls one value from each provider,
 * writes them into the presenter through the injector, then runs injectMembers, which passes the
 * presenter to its view. get and createPresenter route to newInstance with the stored providers.
 * create instead returns a presenter with no fields set, which the component fills itself in
 * injectPresenter.
 */
package com.telladex.yingbao.record.create;

import com.google.gson.Gson;
import com.telladex.yingbao.api.ImageUploader;
import com.telladex.yingbao.api.ServiceApi;
import com.telladex.yingbao.data.LoginUser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecordCreatePresenterFactory implements Factory<RecordCreatePresenter> {
  /**
   * Providers are queried again on every get, so each call builds a new presenter from fresh
   * provider values.
   */
  private Provider<RecordCreateContract.View> viewProvider;

  private Provider<ServiceApi> recordRepositoryProvider;

  private Provider<ImageUploader> mediaRepositoryProvider;

  private Provider<LoginUser> userProvider;

  private Provider<Gson> gsonProvider;

  public RecordCreatePresenterFactory(
      Provider<RecordCreateContract.View> viewProvider,
      Provider<ServiceApi> recordRepositoryProvider,
      Provider<ImageUploader> mediaRepositoryProvider,
      Provider<LoginUser> userProvider,
      Provider<Gson> gsonProvider) {
    this.viewProvider = viewProvider;
    this.recordRepositoryProvider = recordRepositoryProvider;
    this.mediaRepositoryProvider = mediaRepositoryProvider;
    this.userProvider = userProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public RecordCreatePresenter get() {
    return createPresenter();
  }

  public RecordCreatePresenter createPresenter() {
    return newInstance(viewProvider, recordRepositoryProvider, mediaRepositoryProvider, userProvider, gsonProvider);
  }

  public static RecordCreatePresenter newInstance(
      Provider<RecordCreateContract.View> viewProvider, 
      Provider<ServiceApi> recordRepositoryProvider, 
      Provider<ImageUploader> mediaRepositoryProvider, 
      Provider<LoginUser> userProvider, 
      Provider<Gson> gsonProvider) {
    // The field setters come before injectMembers because attachView reads the view field.
    RecordCreatePresenter instance = new RecordCreatePresenter();
    RecordCreatePresenterInjector.setView(instance, viewProvider.get());
    RecordCreatePresenterInjector.setRecordRepository(instance, recordRepositoryProvider.get());
    RecordCreatePresenterInjector.setMediaRepository(instance, mediaRepositoryProvider.get());
    RecordCreatePresenterInjector.setUser(instance, userProvider.get());
    RecordCreatePresenterInjector.setGson(instance, gsonProvider.get());
    RecordCreatePresenterInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Every dependency is left null; callers must set the fields before use, since attachView and
   * submitRecord dereference them.
   */
  public static RecordCreatePresenter create() {
    return new RecordCreatePresenter();
  }
}
