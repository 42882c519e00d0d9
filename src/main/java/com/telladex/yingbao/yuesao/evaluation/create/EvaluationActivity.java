/*
 * Hosts the evaluation form: it reads the service being rated, makes sure the form fragment
 * exists, then wires presenter and fragment together through DaggerEvaluationComponent. The
 * service is also written to the saved state so it is kept across recreation.
 */
package com.telladex.yingbao.yuesao.evaluation.create;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telladex.xm.theme.ThemeActivity;
import com.telladex.xm.util.FragmentHelper;
import com.telladex.yingbao.App;
import com.telladex.yingbao.R;
import com.telladex.yingbao.data.YService;

/**
 * 发布评论页
 */
public class EvaluationActivity extends ThemeActivity {

    EvaluationPresenter presenter;
    YService service;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so that service is filled from the intent first;
        // EvaluationPresenterModule rejects a null service, so launching without the extra fails
        // at the injection below.
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a4);
        // After recreation the fragment manager already holds the fragment, so it is reused
        // instead of adding a second copy.
        EvaluationFragment fragment = (EvaluationFragment) getSupportFragmentManager().findFragmentById(R.id.ej);
        if (fragment == null) {
            fragment = EvaluationFragment.newInstance();
            FragmentHelper.addFragment(getSupportFragmentManager(), fragment, R.id.ej);
        }

        // Comes after the fragment lookup because the module needs the fragment as its view;
        // during injection the presenter registers itself with that fragment through setPresenter.
        DaggerEvaluationComponent.builder()
                .presenterModule(new EvaluationPresenterModule(fragment, service))
                .appComponent(((App) getApplication()).getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same key as the intent extra, so the value is kept when the activity is
        // recreated.
        outState.putParcelable("yue_sao_y_service_object", service);
    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        service = savedInstanceState.getParcelable("yue_sao_y_service_object");
    }
}
