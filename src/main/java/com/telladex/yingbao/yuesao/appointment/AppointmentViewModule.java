package com.telladex.yingbao.yuesao.appointment;

import static com.google.common.base.Preconditions.checkNotNull;

/**
 * Supplies the booking view to AppointmentComponent; the view must not be null.
 */
class AppointmentViewModule {

    private final AppointmentContract.View view;

    AppointmentViewModule(AppointmentContract.View view) {
        this.view = checkNotNull(view);
    }

    AppointmentContract.View provideView() {
        return view;
    }
}
