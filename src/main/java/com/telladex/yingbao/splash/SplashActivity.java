/*
 * Full-screen entry activity: it hides the title and status bars, reuses or adds SplashFragment in
 * R.id.ej, and injects a SplashPresenter wired to that fragment. It then forwards the clear_token
 * intent flag to the presenter.
 */
package com.telladex.yingbao.splash;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.telladex.xm.common.BaseActivity;
import com.telladex.xm.util.FragmentHelper;
import com.telladex.yingbao.App;
import com.telladex.yingbao.R;

public class SplashActivity extends BaseActivity {
    SplashPresenter presenter;
    private boolean clearToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, so these calls come before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);  //去掉标题
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN); //去掉信息栏
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac);


        // Defaults to false when the extra is absent, so the presenter then heads for the main
        // screen.
        clearToken = getIntent().getBooleanExtra("clear_token", false);
        SplashFragment fragment = (SplashFragment) getSupportFragmentManager()
                .findFragmentById(R.id.ej);
        if (fragment == null) {
            fragment = SplashFragment.newInstance();
            FragmentHelper.addFragment(getSupportFragmentManager(),
                    fragment,
                    R.id.ej);
        }


        // Create the presenter
        DaggerSplashComponent.builder()
                .setSplashModule(new SplashModule(fragment))
                .setAppComponent(((App) getApplication()).getAppComponent())
                .build().inject(this);

        // This must follow inject, since the presenter field is empty until then; the flag is read
        // only when the presenter navigates.
        presenter.setClearToken(clearToken);


    }

}
