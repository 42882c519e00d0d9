package com.telladex.yingbao.yuesao.detail;

import com.telladex.yingbao.data.YueSaoService;

class YueSaoInfoModule {

  private final YueSaoInfoContract.Presenter presenter;

  private final YueSaoService service;

  /**
   * Both arguments are null-checked here, so the getters never return null.
   */
  YueSaoInfoModule(YueSaoInfoContract.Presenter presenter, YueSaoService service) {
    this.presenter = com.google.a.a.a_2.a(presenter);

    this.service = com.google.a.a.a_2.a(service);
  }

  YueSaoInfoContract.Presenter getPresenter() {
    return this.presenter;
  }

  YueSaoService getService() {
    return this.service;
  }
}
