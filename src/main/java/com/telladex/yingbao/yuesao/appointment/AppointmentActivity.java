package com.telladex.yingbao.yuesao.appointment;

import android.os.Bundle;

import com.telladex.xm.theme.ThemeActivity;
import com.telladex.xm.util.FragmentHelper;
import com.telladex.yingbao.App;
import com.telladex.yingbao.R;

/**
 * Books the yue saos in the basket (AppointmentManagement); opened from the basket sheet through
 * "/wch/yuesao/appointment/", with no extras.
 */
public class AppointmentActivity extends ThemeActivity {

    AppointmentPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a4);

        // Reuses a fragment already in the container after recreation.
        AppointmentFragment fragment = (AppointmentFragment) getSupportFragmentManager().findFragmentById(R.id.ej);
        if (fragment == null) {
            fragment = AppointmentFragment.newInstance();
            FragmentHelper.addFragment(getSupportFragmentManager(), fragment, R.id.ej);
        }

        AppointmentComponent.builder()
                .appointmentModule(new AppointmentViewModule(fragment))
                .appComponent(((App) getApplication()).getAppComponent())
                .build()
                .inject(this);
    }
}
