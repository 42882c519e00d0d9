/*
 * Declares the single entry point that fills in a YYFragment's dependencies.
 */
package com.telladex.yingbao.ys_page.appointment;

public interface AppointmentComponent {

  void inject(YYFragment fragment);
}
