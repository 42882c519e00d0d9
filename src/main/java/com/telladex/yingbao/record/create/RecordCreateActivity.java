/*
 * Hosts the record-creation fragment and then builds the component around it. Injection sets this
 * activity's presenter and, through attachView, the fragment's presenter as well.
 */
package com.telladex.yingbao.record.create;

import android.os.Bundle;

import com.telladex.xm.theme.ThemeActivity;
import com.telladex.xm.util.FragmentHelper;
import com.telladex.yingbao.App;
import com.telladex.yingbao.R;

/**
 * <p> 类说明:创建成长记录界面主体
 */
public class RecordCreateActivity extends ThemeActivity {

    RecordCreatePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a4);

        // Reuses a fragment already in the container, such as one restored after recreation, so a
        // second copy is not added.
        RecordCreateFragment fragment = (RecordCreateFragment) getSupportFragmentManager().findFragmentById(
                R.id.ej);
        if (fragment == null) {
            fragment = RecordCreateFragment.newInstance();
            FragmentHelper.addFragment(getSupportFragmentManager(), fragment, R.id.ej);
        }

        // Must run before the fragment's lifecycle callbacks use their presenter, since
        // setPresenter is reached through this injection.
        DaggerRecordCreateComponent.builder()
                .recordCreateViewModule(new RecordCreateViewModule(fragment))
                .appComponent(((App) getApplication()).getAppComponent())
                .build()
                .inject(this);
    }
}
