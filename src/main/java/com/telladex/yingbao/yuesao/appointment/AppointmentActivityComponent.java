package com.telladex.yingbao.yuesao.appointment;

/**
 * Single injection point that AppointmentComponent's builder returns.
 */
interface AppointmentActivityComponent {
    void inject(AppointmentActivity activity);
}
