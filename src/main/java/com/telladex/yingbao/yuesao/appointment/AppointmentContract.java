package com.telladex.yingbao.yuesao.appointment;

import com.telladex.xm.common.LoadingCallback;
import com.telladex.xm.common.StateView;
import com.telladex.yingbao.data.Appointment;
import com.telladex.yingbao.data.YueSaoService;

import java.util.List;

/**
 * Pairs the booking presenter with its view; the view gets its presenter through StateView.
 */
interface AppointmentContract {

    interface Presenter extends LoadingCallback {
        /**
         * All three strings are checked non-empty by the fragment before this is called.
         */
        void submit(String dueDate, String contactPerson, String contactNumber);
    }

    interface View extends StateView<Presenter> {
        void showServices(List<YueSaoService> services, String contactPerson);

        void showProgress();

        void showAppointmentSuccess(Appointment appointment);
    }
}
