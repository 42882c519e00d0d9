/*
 * Hosts the SMS login screen. onCreate sets the layout, then reuses or adds the login fragment in
 * its container. It then builds a component whose module wraps that fragment and injects the
 * activity, which hands the same presenter to both the activity and the fragment.
 */
package com.telladex.yingbao.account.login.sms;

import android.os.Bundle;

import com.telladex.xm.theme.ThemeActivity;
import com.telladex.xm.util.FragmentHelper;
import com.telladex.yingbao.App;
import com.telladex.yingbao.R;

public class SmsLoginActivity extends ThemeActivity {

    SmsLoginPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a7);
        setHomeAsUpEnabled(false);
        // After recreation the fragment manager may already hold a restored fragment, so it is
        // looked up first and a new one is added only when none is found, keeping one fragment per
        // container.
        SmsLoginFragment fragment =(SmsLoginFragment) getSupportFragmentManager().findFragmentById(R.id.ej);
        if (fragment==null){
            fragment=SmsLoginFragment.newInstance();
            FragmentHelper.addFragment(getSupportFragmentManager(),fragment,R.id.ej);
        }
        // The fragment must exist before this step because the module takes it as the presenter's
        // view. Injecting during onCreate gives the fragment its presenter before its onStart
        // calls subscribe.
        SmsLoginComponentImpl.builder().smsLoginModule(new SmsLoginModule(fragment))
                .appComponent(((App) getApplication()).getAppComponent())
                .build().inject(this);
    }

    @Override
    public void applyTheme() {
        setTheme(R.style.l);
    }
}
