/*
 * Hosts the appointment detail screen. It reads the appointment from the intent, reuses or adds
 * the DetailFragment, then builds DetailComponent with that fragment as view and the appointment
 * as data, and injects itself. The appointment is also written to saved state under the same key
 * the intent uses.
 */
package com.telladex.yingbao.yuesao.appointment.detail;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telladex.xm.theme.ThemeActivity;
import com.telladex.xm.util.FragmentHelper;
import com.telladex.yingbao.App;
import com.telladex.yingbao.R;
import com.telladex.yingbao.data.Appointment;

public class DetailActivity extends ThemeActivity {

    Appointment appointment;

    AppointmentDetailPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before the module is built below, because DetailModule keeps whatever
        // appointment reference exists at that moment.
        ARouter.getInstance().inject(this);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.a4);

        // After recreation the fragment manager may already hold the fragment, and reusing it
        // avoids stacking a second copy in the container.
        DetailFragment fragment = (DetailFragment) getSupportFragmentManager().findFragmentById(R.id.ej);
        if (fragment == null) {
            fragment = DetailFragment.newInstance();
            FragmentHelper.addFragment(getSupportFragmentManager(), fragment, R.id.ej);
        }

        DetailComponent.builder()
                .detailModule(new DetailModule(fragment, appointment))
                .appComponent(((App) getApplication()).getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("appointment_object", appointment);
    }

    @Override
    protected void restoreState(Bundle restoreState) {
        super.restoreState(restoreState);
        appointment = restoreState.getParcelable("appointment_object");
    }
}
