/*
 * Hosts the login screen: onCreate finds or adds the LoginFragment in container R.id.ej, then
 * builds a DaggerLoginComponent around that fragment so the injected LoginPresenter is wired to
 * it.
 */
package com.telladex.yingbao.account.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.telladex.xm.theme.ThemeActivity;
import com.telladex.xm.util.FragmentHelper;
import com.telladex.yingbao.App;
import com.telladex.yingbao.R;

public class LoginActivity extends ThemeActivity {

    LoginPresenter presenter;

    public static void start(Fragment fragment) {
        Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
        fragment.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a7);
        setHomeAsUpEnabled(false);
        // After recreation the fragment manager may already hold the fragment, so a new one is
        // added only when none is found.
        LoginFragment loginFragment = (LoginFragment) getSupportFragmentManager().findFragmentById(R.id.ej);
        if (loginFragment == null) {
            loginFragment = LoginFragment.newInstance();
            FragmentHelper.addFragment(getSupportFragmentManager(),
                    loginFragment, R.id.ej);
        }

        // Runs on every onCreate, so a restored fragment also gets a new presenter, before its
        // onStart calls that presenter.
        DaggerLoginComponent.builder()
                .viewModule(new LoginViewModule(loginFragment))
                .appComponent(((App) getApplication()).getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    public void applyTheme() {
        setTheme(R.style.l);
    }
}
