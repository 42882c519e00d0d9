/*
 * Writes dependencies straight into AppointmentDetailPresenter's package-visible fields and runs
 * its attachView. Each method casts the Object argument, so any other type throws
 * ClassCastException. injectAndAttach belongs last, after the view is set.
 */
package com.telladex.yingbao.yuesao.appointment.detail;

import com.telladex.yingbao.api.ServiceApi;
import com.telladex.yingbao.data.Appointment;

public final class PresenterInjector {
  public static void injectView(Object instance, Object view) {
    ((AppointmentDetailPresenter) instance).view = (DetailContract.View) view;
  }

  public static void injectApi(Object instance, ServiceApi api) {
    ((AppointmentDetailPresenter) instance).api = api;
  }

  public static void injectAppointment(Object instance, Appointment appointment) {
    ((AppointmentDetailPresenter) instance).appointment = appointment;
  }

  public static void injectAndAttach(Object instance) {
    ((AppointmentDetailPresenter) instance).attachView();
  }
}
