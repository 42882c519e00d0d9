/*
 * Holds the fragment view, the service and the host activity that PayComponent's factories read.
 * Only the view is null-checked here; a null service or activity is rejected only when the checked
 * factory methods read it.
 */
package com.telladex.yingbao.yuesao.pay;

import static com.google.common.base.Preconditions.checkNotNull;

import android.app.Activity;

import com.telladex.yingbao.data.YService;

class PayModule {
  private final PayContract.View view;

  private final YService service;

  private final Activity activity;

  PayModule(PayContract.View view, YService service, Activity activity) {
    this.view = checkNotNull(view);
    this.service = service;
    this.activity = activity;
  }

  PayContract.View getView() {
    return view;
  }

  Activity getActivity() {
    return activity;
  }

  YService getService() {
    return service;
  }
}
