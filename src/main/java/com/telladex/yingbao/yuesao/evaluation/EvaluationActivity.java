/*
 * Hosts the evaluation list screen. It reads the service object from its intent, attaches a single
 * EvaluationFragment to the container, and builds EvaluationComponent. The component wires a
 * presenter to that fragment and that service, and stores the presenter in the presenter field.
 * The service object is saved in onSaveInstanceState and read back in restoreState under the same
 * key the intent uses.
 */
package com.telladex.yingbao.yuesao.evaluation;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telladex.xm.theme.ThemeActivity;
import com.telladex.xm.util.FragmentHelper;
import com.telladex.yingbao.App;
import com.telladex.yingbao.R;
import com.telladex.yingbao.data.YueSaoService;

public class EvaluationActivity extends ThemeActivity {

    YueSaoService service;

    EvaluationPresenterImpl presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a4);

        // After recreation the fragment manager has already restored the fragment, so reusing it
        // avoids adding a second copy to the container.
        EvaluationFragment fragment = (EvaluationFragment) getSupportFragmentManager().findFragmentById(R.id.ej);
        if (fragment == null) {
            fragment = EvaluationFragment.newInstance();
            FragmentHelper.addFragment(getSupportFragmentManager(), fragment, R.id.ej);
        }

        EvaluationComponent.builder()
                .evaluationModule(new EvaluationModule(fragment, service))
                .appComponent(((App) getApplication()).getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("yue_sao_service_object", service);
    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        service = savedInstanceState.getParcelable("yue_sao_service_object");
    }
}
