/*
 * Hosts the profile-editing screen: it inflates the activity layout, puts one InfoFragment into
 * container R.id.ej, and builds the Dagger component that creates the presenter and hands it to
 * that fragment.
 */
package com.telladex.yingbao.me.info;

import android.os.Bundle;

import com.telladex.xm.theme.ThemeActivity;
import com.telladex.xm.util.FragmentHelper;
import com.telladex.yingbao.App;
import com.telladex.yingbao.R;

public class InfoActivity extends ThemeActivity{

    InfoPresenterImpl presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a4);

        // A fragment the manager already holds, such as one restored after recreation, is reused,
        // so only a missing one is created and added.
        InfoFragment fragment = (InfoFragment)getSupportFragmentManager().findFragmentById(R.id.ej);
        if (fragment == null) {
            fragment = InfoFragment.newInstance();
            FragmentHelper.addFragment(getSupportFragmentManager(), fragment, R.id.ej);
        }

        DaggerInfoComponent.builder()
                .setViewModule(new InfoViewModule(fragment))
                .setAppComponent(((App) getApplication()).getAppComponent())
                .build()
                .inject(this);
    }
}
