/*
 * Pairs the detail screen's view and presenter. The presenter loads the appointment, submits a
 * chosen yuesao with start and end dates, or cancels. The view shows progress, the appointment or
 * the created YService.
 */
package com.telladex.yingbao.yuesao.appointment.detail;

import com.telladex.xm.common.LoadingCallback;
import com.telladex.xm.common.StateView;
import com.telladex.yingbao.data.Appointment;
import com.telladex.yingbao.data.YService;

interface DetailContract {

    interface Presenter extends LoadingCallback {
        void loadAppointment();

        void submit(String yuesaoUuid, String serviceStartDate, String serviceEndDate);

        void cancelAppointment();
    }

    interface View extends StateView<Presenter> {
        void showProgress();

        void showAppointment(Appointment appointment);

        void showSubmitSuccess(YService yService);
    }

}
