/*
 * Supplies AppointmentManagement by calling AppModule.provideAppointmentManagement on every get();
 * AppComponentImpl wraps the factory in DoubleCheck, so that call runs once per component.
 */
package com.telladex.yingbao;

import com.telladex.yingbao.yuesao.AppointmentManagement;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppointmentManagementFactory implements Factory<AppointmentManagement> {
  private final AppModule module;

  public AppointmentManagementFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AppointmentManagement get() {
    return provideFromModule(module);
  }

  public static AppointmentManagement provideFromModule(AppModule module) {
    return proxyProvideAppointmentManagement(module);
  }

  public static AppointmentManagementFactory create(AppModule module) {
    return new AppointmentManagementFactory(module);
  }

  /**
   * A null result from the module throws NullPointerException with the message below instead of
   * being passed on.
   */
  public static AppointmentManagement proxyProvideAppointmentManagement(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideAppointmentManagement(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
