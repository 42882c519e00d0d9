package com.telladex.yingbao.yuesao.pay;

import android.app.Activity;

import com.telladex.yingbao.api.ServiceApi;
import com.telladex.yingbao.data.YService;

/**
 * Factory that builds a PayPresenter from four providers, pulling one value from each per create
 * call.
 */
public final class PayPresenterFactory implements a.a.b_2<PayPresenter> {
  private javax.a.a_2<PayContract.View2> repositoryProvider;

  private javax.a.a_2<ServiceApi> apiProvider;

  private javax.a.a_2<YService> serviceProvider;

  private javax.a.a_2<Activity> activityProvider;

  @Override
  public Object b() {
    return create();
  }

  public PayPresenter create() {
    return newInstance(
            repositoryProvider,
            apiProvider,
            serviceProvider,
            activityProvider);
  }

  // Builds a presenter, injects its dependencies and then attaches it.
  public static PayPresenter newInstance(
      javax.a.a_2<PayContract.View2> repositoryProvider,
      javax.a.a_2<ServiceApi> apiProvider,
      javax.a.a_2<YService> serviceProvider,
      javax.a.a_2<Activity> activityProvider) {
    PayPresenter payPresenter = new PayPresenter();

    // All four fields are set before inject, because inject attaches the view and the presenter
    // may read them then.
    PayInjector2.setRepository(payPresenter, repositoryProvider.b());

    PayInjector2.setApi(payPresenter, apiProvider.b());

    PayInjector2.setService(payPresenter, serviceProvider.b());

    PayInjector2.setActivity(payPresenter, activityProvider.b());

    // Must stay last: attachView runs only once every dependency is in place.
    PayInjector2.inject(payPresenter);
    return payPresenter;
  }

  /**
   * Returns a presenter with no fields set and no view attached.
   */
  public static PayPresenter newEmpty() {
    return new PayPresenter();
  }
}
