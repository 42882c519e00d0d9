package com.telladex.yingbao.yuesao.appointment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the booking view from AppointmentViewModule; the module field is never assigned here,
 * so only the static methods are used.
 */
public final class AppointmentModule_ProvideViewFactory implements Factory<AppointmentContract.View> {
  private AppointmentViewModule module;

  @Override
  public AppointmentContract.View get() {
    return provideViewChecked(module);
  }

  public static AppointmentContract.View provideViewChecked(AppointmentViewModule instance) {
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
