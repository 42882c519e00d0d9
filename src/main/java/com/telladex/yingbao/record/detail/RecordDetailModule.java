/*
 * Carries the fragment-side view and the record into the component. Both are checked at
 * construction, so a null for either throws NullPointerException before the graph is built.
 */
package com.telladex.yingbao.record.detail;

import static com.google.common.base.Preconditions.checkNotNull;

import com.telladex.yingbao.data.Record;

class RecordDetailModule {
    private final RecordDetailContract.RecordDetailView view;
    private final Record record;

    RecordDetailModule(RecordDetailContract.RecordDetailView view, Record record) {
        this.view = checkNotNull(view);
        this.record = checkNotNull(record);
    }

    RecordDetailContract.RecordDetailView getView() {
        return view;
    }

    Record getRecord() {
        return record;
    }
}
