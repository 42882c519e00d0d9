/*
 * Builds PayPresenter objects for dagger. get() hands off to create(), which passes the four
 * stored providers to newInstance. newInstance makes a bare presenter, reads one value from each
 * provider, writes them through the PayPresenterInjector setters and then calls inject. newEmpty
 * skips all of that.
 */
package com.telladex.yingbao.yuesao.pay;

import android.app.Activity;

import com.telladex.yingbao.api.ServiceApi;
import com.telladex.yingbao.data.YService;

public final class PayPresenterFactory implements dagger.internal.Factory<PayPresenter> {
  private javax.inject.Provider<PayContract.View> viewProvider;

  private javax.inject.Provider<ServiceApi> apiProvider;

  private javax.inject.Provider<YService> serviceProvider;

  private javax.inject.Provider<Activity> activityProvider;

  /**
   * Only the providers are stored here; they are not queried until a presenter is built, and each
   * build queries each provider once.
   */
  public PayPresenterFactory(
      javax.inject.Provider<PayContract.View> viewProvider,
      javax.inject.Provider<ServiceApi> apiProvider,
      javax.inject.Provider<YService> serviceProvider,
      javax.inject.Provider<Activity> activityProvider) {
    this.viewProvider = viewProvider;
    this.apiProvider = apiProvider;
    this.serviceProvider = serviceProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public PayPresenter get() {
    return create();
  }

  public PayPresenter create() {
    return newInstance(
            viewProvider,
            apiProvider,
            serviceProvider,
            activityProvider);
  }

  // Builds a presenter, injects its dependencies and then attaches it.
  public static PayPresenter newInstance(
      javax.inject.Provider<PayContract.View> viewProvider,
      javax.inject.Provider<ServiceApi> apiProvider,
      javax.inject.Provider<YService> serviceProvider,
      javax.inject.Provider<Activity> activityProvider) {
    PayPresenter payPresenter = new PayPresenter();

    PayPresenterInjector.setView(payPresenter, viewProvider.get());

    PayPresenterInjector.setApi(payPresenter, apiProvider.get());

    PayPresenterInjector.setService(payPresenter, serviceProvider.get());

    PayPresenterInjector.setActivity(payPresenter, activityProvider.get());

    // This has to run last, because inject calls attachView and every field must already be
    // assigned.
    PayPresenterInjector.inject(payPresenter);
    return payPresenter;
  }

  /**
   * The presenter comes back with its view, repository, service and activity unset and attachView
   * never called.
   */
  public static PayPresenter newEmpty() {
    return new PayPresenter();
  }
}
