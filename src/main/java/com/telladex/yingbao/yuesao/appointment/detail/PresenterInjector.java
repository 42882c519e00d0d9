package com.telladex.yingbao.yuesao.appointment.detail;

import com.telladex.yingbao.api.ServiceApi;
import com.telladex.yingbao.data.Appointment;

/**
 * Writes the presenter's package-visible fields directly; each method casts instance to
 * AppointmentDetailPresenter and throws ClassCastException for any other type.
 */
public final class PresenterInjector {
  public static void injectView(Object instance, Object arg0) {
    ((AppointmentDetailPresenter) instance).view = (DetailContract.View) arg0;
  }

  public static void injectApi(Object instance, ServiceApi arg0) {
    ((AppointmentDetailPresenter) instance).api = arg0;
  }

  public static void injectAppointment(Object instance, Appointment arg0) {
    ((AppointmentDetailPresenter) instance).appointment = arg0;
  }

  /**
   * Must follow injectView, since attachView dereferences view.
   */
  public static void injectAndAttach(Object instance) {
    ((AppointmentDetailPresenter) instance).attachView();
  }
}
