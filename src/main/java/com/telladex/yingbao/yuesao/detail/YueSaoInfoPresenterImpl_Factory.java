/*
 * Builds a fully injected YueSaoInfoPresenterImpl from five providers, or a bare one for callers
 * that set the fields themselves. get passes the stored providers to newInstance, which creates
 * the object, sets its view, API service, login user, service and appointment management through
 * YueSaoInfoPresenterInjector, and finishes with initialize. Unlike the component's path,
 * newInstance passes provider results on without null checks.
 */
package com.telladex.yingbao.yuesao.detail;

import com.telladex.yingbao.api.ServiceApi;
import com.telladex.yingbao.data.LoginUser;
import com.telladex.yingbao.data.YueSaoService;
import com.telladex.yingbao.yuesao.AppointmentManagement;

public final class YueSaoInfoPresenterImpl_Factory implements dagger.internal.Factory<YueSaoInfoPresenterImpl> {
  /**
   * Held as providers rather than values, so each get call asks them again and may receive
   * different objects.
   */
  private javax.inject.Provider<YueSaoInfoContract.View> viewProvider;

  private javax.inject.Provider<ServiceApi> apiServiceProvider;

  private javax.inject.Provider<LoginUser> loginUserProvider;

  private javax.inject.Provider<YueSaoService> serviceProvider;

  private javax.inject.Provider<AppointmentManagement> appointmentManagementProvider;

  public YueSaoInfoPresenterImpl_Factory(
      javax.inject.Provider<YueSaoInfoContract.View> viewProvider,
      javax.inject.Provider<ServiceApi> apiServiceProvider,
      javax.inject.Provider<LoginUser> loginUserProvider,
      javax.inject.Provider<YueSaoService> serviceProvider,
      javax.inject.Provider<AppointmentManagement> appointmentManagementProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.loginUserProvider = loginUserProvider;
    this.serviceProvider = serviceProvider;
    this.appointmentManagementProvider = appointmentManagementProvider;
  }

  /**
   * Returns a new presenter on every call; nothing is cached.
   */
  public YueSaoInfoPresenterImpl get() {
    return newInstance(
        viewProvider,
        apiServiceProvider,
        loginUserProvider,
        serviceProvider,
        appointmentManagementProvider);
  }

  /**
   * Each provider is read once, in this order, and initialize runs last because attachView needs
   * view set.
   */
  public static YueSaoInfoPresenterImpl newInstance(
      javax.inject.Provider<YueSaoInfoContract.View> view,
      javax.inject.Provider<ServiceApi> apiService,
      javax.inject.Provider<LoginUser> loginUser,
      javax.inject.Provider<YueSaoService> service,
      javax.inject.Provider<AppointmentManagement> appointmentManagement) {
    YueSaoInfoPresenterImpl result = new YueSaoInfoPresenterImpl();
    YueSaoInfoPresenterInjector.injectView(result, view.get());
    YueSaoInfoPresenterInjector.injectApiService(result, apiService.get());
    YueSaoInfoPresenterInjector.injectLoginUser(result, loginUser.get());
    YueSaoInfoPresenterInjector.injectService(result, service.get());
    YueSaoInfoPresenterInjector.injectAppointmentManagement(
        result, appointmentManagement.get());
    YueSaoInfoPresenterInjector.initialize(result);
    return result;
  }

  /** Creates an instance without injecting its fields. */
  public static YueSaoInfoPresenterImpl createEmpty() {
    // The component uses this, then sets the fields and calls initialize itself; an instance from
    // here has a null view, so attachView or loadService would throw until it is injected.
    return new YueSaoInfoPresenterImpl();
  }
}
