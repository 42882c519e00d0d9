/*
 * Hosts the detail fragment and builds its dependencies. The service arrives as an intent extra,
 * the fragment is found or added, and then the component links fragment, service and presenter.
 * The service is saved and restored under the same key that the intent uses.
 */
package com.telladex.yingbao.yuesao.service.detail;

import android.os.Bundle;

import com.telladex.xm.theme.ThemeActivity;
import com.telladex.xm.util.FragmentHelper;
import com.telladex.yingbao.App;
import com.telladex.yingbao.R;
import com.telladex.yingbao.data.YService;

public class DetailActivity extends ThemeActivity {

    YService service;

    DetailPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before the component is built below, because the module needs the service read from
        // the intent.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.a4);

        DetailFragment detailFragment = (DetailFragment) getSupportFragmentManager().findFragmentById(R.id
                .ej);
        // After recreation the fragment manager already holds the fragment, so it is reused
        // instead of a second copy being added.
        if (detailFragment == null) {
            detailFragment = DetailFragment.newInstance();
            FragmentHelper.addFragment(getSupportFragmentManager(), detailFragment, R.id
                    .ej);
        }

        DaggerDetailComponent.builder()
                .module(new DetailModule(detailFragment, service))
                .appComponent(((App) getApplication()).getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("yue_sao_y_service_object", service);
    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        service = savedInstanceState.getParcelable("yue_sao_y_service_object");
    }
}
