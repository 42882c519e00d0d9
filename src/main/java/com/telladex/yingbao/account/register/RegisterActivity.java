/*
 * Hosts the registration screen. It reads the intent extra, then reuses the form fragment or adds
 * a new one. It then builds the component, which creates a presenter wired to that fragment, and
 * passes the extra on to that presenter.
 */
package com.telladex.yingbao.account.register;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telladex.xm.theme.ThemeActivity;
import com.telladex.xm.util.FragmentHelper;
import com.telladex.yingbao.App;
import com.telladex.yingbao.R;

public class RegisterActivity extends ThemeActivity {

    @Override
    public void applyTheme() {
        setTheme(R.style.l);
    }

    // Filled from the "reg_type" intent extra by the ARouter injector.
    String regType;

    RegisterPresenter presenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Fills regType from the intent extras, which setRegType below relies on.
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.a7);
        setTitleVisible(false);

        // After recreation the fragment manager restores the old fragment, so reusing it avoids
        // adding a second copy to the same container.
        RegisterFragment regFragment = (RegisterFragment) getSupportFragmentManager().findFragmentById(R.id.ej);
        if (null == regFragment) {
            regFragment = RegisterFragment.newInstance();
            FragmentHelper.addFragment(getSupportFragmentManager(), regFragment, R.id.ej);
        }
        DaggerRegisterComponent.builder()
                .registerModule(new RegisterModule(regFragment))
                .appComponent(((App) getApplication()).getAppComponent())
                .build()
                .inject(this);
        // regType becomes the presenter's reg type, which is shown in the fragment title and
        // sent with every register call.
        presenter.setRegType(regType);
    }

}
