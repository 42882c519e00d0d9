/*
 * Hosts the service list screen: it shows a layout, reuses or adds the list fragment, then builds
 * a component that creates a presenter bound to that fragment.
 */
package com.telladex.yingbao.yuesao.service2;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telladex.xm.theme.ThemeActivity;
import com.telladex.xm.util.FragmentHelper;
import com.telladex.yingbao.App;
import com.telladex.yingbao.R;

import javax.inject.Inject;

public class YActivity extends ThemeActivity {

    @Inject
    YPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // ARouter fills route-injected fields before super.onCreate runs.
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.a4);

        YFragment fragment = (YFragment) getSupportFragmentManager().
                findFragmentById(R.id.ej);
        // After recreation the fragment manager restores the fragment into the container, so a new
        // one is only added when none is found there.
        if (fragment == null) {
            fragment = YFragment.newInstance();
            FragmentHelper.addFragment(getSupportFragmentManager(), fragment, R.id.ej);
        }

        DaggerYActivityComponent.builder()
                .yModule(new YModule(fragment))
                .appComponent(((App) getApplication()).getAppComponent())
                .build().inject(this);
    }
}
