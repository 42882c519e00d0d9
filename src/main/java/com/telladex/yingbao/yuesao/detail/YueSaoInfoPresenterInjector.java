/*
 * Static setters that write the presenter's package-private fields, plus initialize, which calls
 * attachView so the view receives its presenter. The component and the factory both call them in
 * the same order, view first and initialize last.
 */
package com.telladex.yingbao.yuesao.detail;

import com.telladex.yingbao.api.ServiceApi;
import com.telladex.yingbao.data.LoginUser;
import com.telladex.yingbao.data.YueSaoService;
import com.telladex.yingbao.yuesao.AppointmentManagement;

public final class YueSaoInfoPresenterInjector {
  /**
   * Both arguments are unchecked casts, so an object of the wrong class fails here with
   * ClassCastException rather than later.
   */
  public static void injectView(Object instance, Object value) {
    ((YueSaoInfoPresenterImpl) instance).view = (YueSaoInfoContract.View) value;
  }

  public static void injectApiService(Object instance, ServiceApi value) {
    ((YueSaoInfoPresenterImpl) instance).apiService = value;
  }

  public static void injectLoginUser(Object instance, LoginUser value) {
    ((YueSaoInfoPresenterImpl) instance).loginUser = value;
  }

  public static void injectService(Object instance, YueSaoService value) {
    ((YueSaoInfoPresenterImpl) instance).service = value;
  }

  public static void injectAppointmentManagement(Object instance, AppointmentManagement value) {
    ((YueSaoInfoPresenterImpl) instance).appointmentManagement = value;
  }

  /**
   * Must run after injectView, since attachView dereferences view and would throw
   * NullPointerException if it were unset.
   */
  public static void initialize(Object instance) {
    ((YueSaoInfoPresenterImpl) instance).attachView();
  }
}
