/*
 * Hosts the settings screen: onCreate reuses or adds a SettingFragment in container R.id.ej, then
 * builds a DaggerSettingComponent around that fragment. Injection stores a new presenter here and
 * hands it to the fragment through setPresenter.
 */
package com.telladex.yingbao.setting;

import android.os.Bundle;

import com.telladex.xm.theme.ThemeActivity;
import com.telladex.xm.util.FragmentHelper;
import com.telladex.yingbao.App;
import com.telladex.yingbao.R;

public class SettingActivity extends ThemeActivity {
    /**
     * Assigned by SettingActivityMembers.injectPresenter during inject; the activity only keeps
     * the reference.
     */
    SettingPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.a4);

        // After a configuration change the fragment manager still holds the fragment, so a new one
        // is only added when none is found.
        SettingFragment fragment = (SettingFragment) getSupportFragmentManager()
                .findFragmentById(R.id.ej);
        if (fragment == null) {
            fragment = SettingFragment.newInstance();

            FragmentHelper.addFragment(getSupportFragmentManager(),
                    fragment,
                    R.id.ej);
        }

        // Create the presenter
        DaggerSettingComponent.builder()
                .setSettingModule(new SettingModule(fragment))
                .setAppComponent(((App) getApplication()).getAppComponent())
                .build().inject(this);
    }
}
