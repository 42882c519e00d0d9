/*
 * Hosts the profile-edit screen. It reads the service passed in the intent, adds the form fragment
 * or reuses an existing one, builds the injector around that fragment and hands the service to the
 * injected presenter. The service is also written to the saved state under the intent key, and
 * restoreState reads it back from there.
 */
package com.telladex.yingbao.ys_page.info;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telladex.xm.theme.ThemeActivity;
import com.telladex.xm.util.FragmentHelper;
import com.telladex.yingbao.App;
import com.telladex.yingbao.R;
import com.telladex.yingbao.data.YueSaoService;

public class InfoActivity extends ThemeActivity {
    InfoPresenter presenter;
    YueSaoService service;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);// 依赖注入
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a4);

        // After recreation the fragment manager already holds the fragment, so it is reused rather
        // than added a second time.
        InfoFragment fragment = (InfoFragment) getSupportFragmentManager().findFragmentById(R.id.ej);
        if (fragment == null) {
            fragment = InfoFragment.newInstance();
            FragmentHelper.addFragment(getSupportFragmentManager(), fragment, R.id.ej);
        }

        DaggerInfoComponent.builder().viewModule(new InfoViewModule(fragment))
                .appComponent(((App) getApplication()).getAppComponent())
                .build().inject(this);

        // Must follow inject, which is what sets presenter.
        presenter.setService(service);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("yue_sao_service_object", service);
    }

    @Override
    protected void restoreState(Bundle bundle) {
        super.restoreState(bundle);
        service = bundle.getParcelable("yue_sao_service_object");
    }
}
