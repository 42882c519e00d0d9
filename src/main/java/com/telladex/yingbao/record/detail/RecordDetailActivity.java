/*
 * Hosts the record detail screen. It takes the Record from the launching intent or from saved
 * state, puts a RecordDetailFragment into the container, and builds the Dagger component that
 * connects a presenter to the fragment and the record. The record is written to and read back from
 * the bundle under RECORD_OBJECT, so a recreated activity keeps it.
 */
package com.telladex.yingbao.record.detail;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telladex.xm.theme.ThemeActivity;
import com.telladex.xm.util.FragmentHelper;
import com.telladex.yingbao.App;
import com.telladex.yingbao.R;
import com.telladex.yingbao.data.Record;

public class RecordDetailActivity extends ThemeActivity {
    public static final String RECORD_OBJECT = "record_object";

    RecordDetailPresenterImpl presenter;

    Record record;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This must run before the module is built, because RecordDetailModule throws a
        // NullPointerException for a null record.
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a4);

        // Reuses the fragment that the FragmentManager restored on recreation, instead of adding a
        // second copy to the same container.
        RecordDetailFragment recordDetailFragment =
                (RecordDetailFragment) getSupportFragmentManager().findFragmentById(R.id.ej);
        if (recordDetailFragment == null) {
            recordDetailFragment = RecordDetailFragment.newInstance();
            FragmentHelper.addFragment(getSupportFragmentManager(), recordDetailFragment, R.id.ej);
        }

        // Building the component sets this activity's presenter and, through attach, also gives
        // that presenter to the fragment.
        DaggerRecordDetailComponent
                .builder()
                .setModule(new RecordDetailModule(recordDetailFragment, record))
                .setAppComponent(((App) getApplication()).getAppComponent())
                .build()
                .inject(this);

    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putParcelable(RECORD_OBJECT, record);
    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        this.record = savedInstanceState.getParcelable(RECORD_OBJECT);
    }
}
