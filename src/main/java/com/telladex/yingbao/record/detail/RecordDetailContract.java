/*
 * Pairs the detail view, which receives a presenter and draws a Record, with the presenter, which
 * loads the record and exposes the current one.
 */
package com.telladex.yingbao.record.detail;

import com.telladex.xm.common.LoadingCallback;
import com.telladex.xm.common.StateView;
import com.telladex.yingbao.data.Record;

interface RecordDetailContract {
    interface RecordDetailView extends StateView<RecordDetailPresenter> {
        void showRecord(Record record);
    }

    interface RecordDetailPresenter extends LoadingCallback {
        void load();

        Record getRecord();
    }
}
