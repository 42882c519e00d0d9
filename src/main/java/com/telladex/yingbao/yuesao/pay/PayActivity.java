/*
 * Hosts the pay screen. It takes the service to pay for from its intent, reuses or adds a
 * PayFragment in the layout container, then builds a PayComponent from that fragment, the service
 * and itself to inject the toaster and presenter. The service is also written to saved state under
 * the intent's key, so a recreated activity gets it back.
 */
package com.telladex.yingbao.yuesao.pay;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telladex.xm.theme.ThemeActivity;
import com.telladex.xm.util.FragmentHelper;
import com.telladex.yingbao.App;
import com.telladex.yingbao.R;
import com.telladex.yingbao.data.YService;

public class PayActivity extends ThemeActivity {
    PayPresenter presenter;
    YService service;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Sets service from the intent extra so it is ready when PayModule is built below.
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a4);
        PayFragment fragment = (PayFragment) getSupportFragmentManager().findFragmentById(R.id.ej);
        // A fragment the fragment manager already restored is reused, so only a first creation
        // adds a new one.
        if (fragment == null) {
            fragment = PayFragment.newInstance();
            FragmentHelper.addFragment(getSupportFragmentManager(), fragment, R.id.ej);
        }
        PayComponent.builder()
                .module(new PayModule(fragment, this.service, this))
                .appComponent(((App) getApplication()).getAppComponent())
                .build().inject(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("yue_sao_y_service_object", this.service);
    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        this.service = savedInstanceState.getParcelable("yue_sao_y_service_object");
    }
}
