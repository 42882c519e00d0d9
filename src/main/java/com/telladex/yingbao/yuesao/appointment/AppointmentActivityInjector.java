package com.telladex.yingbao.yuesao.appointment;

public final class AppointmentActivityInjector {
  /**
   * The cast throws ClassCastException if anything other than an AppointmentPresenter is passed.
   */
  public static void injectActivity(AppointmentActivity instance, Object presenter) {
    instance.presenter = (AppointmentPresenter) presenter;
  }
}
