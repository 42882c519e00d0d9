/*
 * Holds the detail screen's view and appointment for DetailComponent. The view must be non-null;
 * the appointment may be null and is handed out as given.
 */
package com.telladex.yingbao.yuesao.appointment.detail;

import static com.google.common.base.Preconditions.checkNotNull;

import com.telladex.yingbao.data.Appointment;

class DetailModule {

    private final DetailContract.View view;
    private final Appointment appointment;

    DetailModule(DetailContract.View view, Appointment appointment) {
        this.view = checkNotNull(view);
        this.appointment = appointment;
    }

    DetailContract.View provideView() {
        return view;
    }

    Appointment provideAppointment() {
        return appointment;
    }
}
