/*
 * Stores a presenter in DetailActivity's presenter field, cast to AppointmentDetailPresenter.
 */
package com.telladex.yingbao.yuesao.appointment.detail;

public final class DetailActivityMembersInjector {
  public static void injectPresenter(DetailActivity instance, Object presenter) {
    instance.presenter = (AppointmentDetailPresenter) presenter;
  }
}
