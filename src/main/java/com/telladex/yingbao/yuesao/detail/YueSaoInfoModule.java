/*
 * Holds the view and service for one detail screen and rejects null for either in the constructor,
 * so its getters never return null.
 */
package com.telladex.yingbao.yuesao.detail;

import com.telladex.yingbao.data.YueSaoService;

class YueSaoInfoModule {

  private final YueSaoInfoContract.View view;

  private final YueSaoService service;

  YueSaoInfoModule(YueSaoInfoContract.View view, YueSaoService service) {
    this.view = com.google.common.base.Preconditions.checkNotNull(view);

    this.service = com.google.common.base.Preconditions.checkNotNull(service);
  }

  YueSaoInfoContract.View getView() {
    return this.view;
  }

  YueSaoService getService() {
    return this.service;
  }
}
