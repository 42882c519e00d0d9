/*
 * Defines the presenter and view roles for the appointment list; the view receives either a fresh
 * list or a further page.
 */
package com.telladex.yingbao.ys_page.appointment;

import com.telladex.xm.common.DataStateView;
import com.telladex.xm.common.LoadingCallback;
import com.telladex.yingbao.data.Appointment;

import java.util.List;

public interface AppointmentContract {

  interface Presenter extends LoadingCallback {

  }

  interface View extends DataStateView<Presenter> {
    /**
     * Replaces the shown items, whereas appendAppointments adds after them.
     */
    void showAppointments(List<Appointment> appointments);

    void appendAppointments(List<Appointment> appointments);
  }
}
