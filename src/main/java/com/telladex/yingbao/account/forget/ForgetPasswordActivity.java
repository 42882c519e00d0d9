/*
 * Hosts the forgot-password screen. It puts the form fragment into the layout and then builds the
 * Dagger component, which creates the presenter and binds it to the fragment as its view. The
 * fragment must exist before the component is built, because the module wraps it as the view.
 */
package com.telladex.yingbao.account.forget;

import android.os.Bundle;

import com.telladex.xm.theme.ThemeActivity;
import com.telladex.xm.util.FragmentHelper;
import com.telladex.yingbao.App;
import com.telladex.yingbao.R;

/**
 * 忘记密码
 *
 */
public class ForgetPasswordActivity extends ThemeActivity {

    ForgetPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.a7);

        setHomeAsUpEnabled(false);

        // After a recreation, such as a rotation, the fragment manager already holds the fragment,
        // so it is reused. Otherwise a second copy would be added.
        ForgetPasswordFragment fragment = (ForgetPasswordFragment) getSupportFragmentManager().findFragmentById(R.id.ej);
        if (fragment == null) {
            fragment = ForgetPasswordFragment.newInstance();
            FragmentHelper.addFragment(getSupportFragmentManager(), fragment, R.id.ej);
        }

        // A new component and presenter are built on every onCreate, including recreations. The
        // existing fragment is then bound to the new presenter.
        DaggerForgetPasswordComponent.builder()
                .setPresenterModule(new ForgetPasswordViewModule(fragment))
                .setAppComponent(((App) getApplication()).getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    public void applyTheme() {
        // This toolbar hook only applies a theme style; no toolbar is set up here.
        setTheme(R.style.l);
    }
}
