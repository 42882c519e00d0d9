package com.telladex.yingbao.yuesao.detail;

import com.telladex.yingbao.data.YueSaoService;

class YueSaoInfoModule {

  private final YueSaoInfoContract.Presenter presenter;

  private final YueSaoService service;

  /**
   * Both arguments are null-checked here, so the getters never return null.
   */
  YueSaoInfoModule(YueSaoInfoContract.Presenter presenter, YueSaoService service) {
    this.presenter = com.google.common.base.Preconditions.checkNotNull(presenter);

    this.service = com.google.common.base.Preconditions.checkNotNull(service);
  }

  YueSaoInfoContract.Presenter getPresenter() {
    return this.presenter;
  }

  YueSaoService getService() {
    return this.service;
  }
}
