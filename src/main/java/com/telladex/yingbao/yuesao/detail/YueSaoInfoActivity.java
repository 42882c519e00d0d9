/*
 * Hosts YueSaoInfoFragment and connects it to its presenter. onCreate first fills yueSaoService
 * from the Intent, then reuses or adds the fragment, then builds the Dagger component from that
 * fragment and service, which injects presenter. The service is saved and restored under the same
 * key as the Intent extra.
 */
package com.telladex.yingbao.yuesao.detail;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telladex.xm.theme.ThemeActivity;
import com.telladex.xm.util.FragmentHelper;
import com.telladex.yingbao.App;
import com.telladex.yingbao.R;
import com.telladex.yingbao.data.YueSaoService;

import javax.inject.Inject;

public class YueSaoInfoActivity extends ThemeActivity {

    @Autowired(name = "yue_sao_service_object")
    YueSaoService yueSaoService;
    @Inject YueSaoInfoPresenterImpl presenter;

    @Override protected void onCreate(Bundle savedInstanceState) {
        // Must run before the module is built below, since the module receives yueSaoService.
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a4);

        YueSaoInfoFragment yueSaoInfoFragment = (YueSaoInfoFragment) getSupportFragmentManager()
                .findFragmentById(R.id.ej);
        // super.onCreate has already restored any earlier fragment, so a recreated activity finds
        // it here and does not add a second one.
        if (yueSaoInfoFragment == null) {
            yueSaoInfoFragment = YueSaoInfoFragment.newInstance();
            FragmentHelper.addFragment(getSupportFragmentManager(), yueSaoInfoFragment,
                    R.id.ej);
        }

        // Built on every onCreate, so each activity instance gets its own component and presenter.
        DaggerYueSaoInfoComponent.builder()
                .yueSaoInfoModule(new YueSaoInfoModule(yueSaoInfoFragment, yueSaoService))
                .appComponent(((App) getApplication()).getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("yue_sao_service_object", yueSaoService);
    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        yueSaoService = savedInstanceState.getParcelable("yue_sao_service_object");
    }
}
