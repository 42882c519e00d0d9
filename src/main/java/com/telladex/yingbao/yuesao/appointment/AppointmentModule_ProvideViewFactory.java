/*
 * Returns the view from AppointmentViewModule.provideView, and throws a NullPointerException with
 * this message if that view is null.
 */
package com.telladex.yingbao.yuesao.appointment;

import dagger.internal.Preconditions;

/**
 * Supplies the booking view from AppointmentViewModule.
 */
public final class AppointmentModule_ProvideViewFactory {
  public static AppointmentContract.View provideViewChecked(AppointmentViewModule instance) {
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
