package com.telladex.yingbao.yuesao.detail;

import com.telladex.yingbao.api.ServiceApi;
import com.telladex.yingbao.data.LoginUser;
import com.telladex.yingbao.data.YueSaoService;
import com.telladex.yingbao.yuesao.AppointmentManagement;

/**
 * Builds YueSaoInfoPresenterImpl from five providers; the component instead uses createEmpty and
 * fills fields itself.
 */
public final class YueSaoInfoPresenterImpl_Factory implements a.a.b_2<YueSaoInfoPresenterImpl> {
  private javax.a.a_2<YueSaoInfoContract.Presenter> presenterProvider;

  private javax.a.a_2<ServiceApi> apiServiceProvider;

  private javax.a.a_2<LoginUser> loginUserProvider;

  private javax.a.a_2<YueSaoService> serviceProvider;

  private javax.a.a_2<AppointmentManagement> appointmentManagementProvider;

  @Override
  public Object b() {
    return get();
  }

  public YueSaoInfoPresenterImpl get() {
    return newInstance(
        presenterProvider,
        apiServiceProvider,
        loginUserProvider,
        serviceProvider,
        appointmentManagementProvider);
  }

  /**
   * Each provider is read once, in this order, and initialize runs last because attachView needs
   * presenter set.
   */
  public static YueSaoInfoPresenterImpl newInstance(
      javax.a.a_2<YueSaoInfoContract.Presenter> presenter,
      javax.a.a_2<ServiceApi> apiService,
      javax.a.a_2<LoginUser> loginUser,
      javax.a.a_2<YueSaoService> service,
      javax.a.a_2<AppointmentManagement> appointmentManagement) {
    YueSaoInfoPresenterImpl result = new YueSaoInfoPresenterImpl();
    YueSaoInfoPresenterInjector.injectPresenter(result, presenter.b());
    YueSaoInfoPresenterInjector.injectApiService(result, apiService.b());
    YueSaoInfoPresenterInjector.injectLoginUser(result, loginUser.b());
    YueSaoInfoPresenterInjector.injectService(result, service.b());
    YueSaoInfoPresenterInjector.injectAppointmentManagement(
        result, appointmentManagement.b());
    YueSaoInfoPresenterInjector.initialize(result);
    return result;
  }

  /** Creates an instance without injecting its fields. */
  public static YueSaoInfoPresenterImpl createEmpty() {
    // Fields are left null, so the caller must inject them all and then call initialize before
    // use.
    return new YueSaoInfoPresenterImpl();
  }
}
