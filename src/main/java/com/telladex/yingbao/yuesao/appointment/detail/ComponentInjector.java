package com.telladex.yingbao.yuesao.appointment.detail;

public final class ComponentInjector {
  /**
   * The cast throws ClassCastException if anything other than an AppointmentDetailPresenter is
   * passed.
   */
  public static void setComponent(DetailActivity instance, Object component) {
    instance.component = (com.telladex.yingbao.yuesao.appointment.detail.AppointmentDetailPresenter) component;
  }
}
