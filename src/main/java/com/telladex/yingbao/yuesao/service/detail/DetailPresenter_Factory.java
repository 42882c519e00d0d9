package com.telladex.yingbao.yuesao.service.detail;

import com.telladex.yingbao.api.ServiceApi;
import com.telladex.yingbao.data.YService;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DetailPresenter_Factory implements a.a.b_2<DetailPresenter> {
  private javax.a.a_2<DetailContract.View2> viewProvider;

  private javax.a.a_2<ServiceApi> apiServiceProvider;

  private javax.a.a_2<YService> serviceProvider;

  @Override
  public Object b() {
    return get();
  }

  public DetailPresenter get() {
    // Uses the provider fields, which are never assigned here. The component calls
    // newDetailPresenter instead.
    return newInstance(viewProvider, apiServiceProvider, serviceProvider);
  }

  public static DetailPresenter newInstance(javax.a.a_2<DetailContract.View2> viewProvider, javax.a.a_2<ServiceApi> apiServiceProvider, javax.a.a_2<YService> serviceProvider) {
    DetailPresenter instance = new DetailPresenter();
    DetailPresenter_MembersInjector.injectView(instance, viewProvider.b());
    DetailPresenter_MembersInjector.injectApiService(instance, apiServiceProvider.b());
    DetailPresenter_MembersInjector.injectService(instance, serviceProvider.b());
    // Runs after all fields are set, since it calls view.showData(this).
    DetailPresenter_MembersInjector.injectAttachView(instance);
    return instance;
  }

  public static DetailPresenter newDetailPresenter() {
    return new DetailPresenter();
  }
}
