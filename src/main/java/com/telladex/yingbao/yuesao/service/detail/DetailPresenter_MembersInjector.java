package com.telladex.yingbao.yuesao.service.detail;

import com.telladex.yingbao.api.ServiceApi;
import com.telladex.yingbao.data.YService;

/**
 * Static setters for DetailPresenter's package-visible fields; instance must be a DetailPresenter
 * or the cast throws.
 */
public final class DetailPresenter_MembersInjector {
  public static void injectView(Object instance, Object view) {
    ((DetailPresenter) instance).view = (DetailContract.View) view;
  }

  public static void injectApiService(Object instance, ServiceApi apiService) {
    ((DetailPresenter) instance).apiService = apiService;
  }

  public static void injectService(Object instance, YService service) {
    ((DetailPresenter) instance).service = service;
  }

  /**
   * Must run after injectView, since attachView hands the presenter to the view.
   */
  public static void injectAttachView(Object instance) {
    ((DetailPresenter) instance).attachView();
  }
}
