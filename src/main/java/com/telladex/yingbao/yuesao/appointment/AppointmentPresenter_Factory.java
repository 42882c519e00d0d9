package com.telladex.yingbao.yuesao.appointment;

/**
 * Creates the booking presenter; the component fills its fields through
 * AppointmentPresenter_MembersInjector.
 */
public final class AppointmentPresenter_Factory {
  /**
   * Returns a presenter with no fields injected; attachView has not run.
   */
  public static AppointmentPresenter create() {
    return new AppointmentPresenter();
  }
}
