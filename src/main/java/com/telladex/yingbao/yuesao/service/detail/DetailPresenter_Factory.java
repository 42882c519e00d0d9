/*
 * Builds a DetailPresenter in one of two ways: bare, through newDetailPresenter, or filled from
 * three providers through newInstance. newInstance sets the view, API and service, and only then
 * attaches the presenter to the view; get passes this factory's providers to it.
 */
package com.telladex.yingbao.yuesao.service.detail;

import com.telladex.yingbao.api.ServiceApi;
import com.telladex.yingbao.data.YService;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DetailPresenter_Factory implements dagger.internal.Factory<DetailPresenter> {
  private javax.inject.Provider<DetailContract.View> viewProvider;

  private javax.inject.Provider<ServiceApi> apiServiceProvider;

  private javax.inject.Provider<YService> serviceProvider;

  public DetailPresenter get() {
    return newInstance(viewProvider, apiServiceProvider, serviceProvider);
  }

  public static DetailPresenter newInstance(javax.inject.Provider<DetailContract.View> viewProvider, javax.inject.Provider<ServiceApi> apiServiceProvider, javax.inject.Provider<YService> serviceProvider) {
    DetailPresenter instance = new DetailPresenter();
    DetailPresenter_MembersInjector.injectView(instance, viewProvider.get());
    DetailPresenter_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    DetailPresenter_MembersInjector.injectService(instance, serviceProvider.get());
    // Runs after all fields are set, since it calls view.setPresenter(this).
    DetailPresenter_MembersInjector.injectAttachView(instance);
    return instance;
  }

  public static DetailPresenter newDetailPresenter() {
    // The bare presenter has no view, API or service yet, so callers must fill it and attach it,
    // as the component's injectPresenter does.
    return new DetailPresenter();
  }
}
