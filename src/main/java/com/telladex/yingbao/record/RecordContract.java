/*
 * Declares the record list's presenter and view roles. The presenter takes only PaginateCallback's
 * calls. The view adds showRecords to replace the list and appendRecords to extend it.
 */
package com.telladex.yingbao.record;

import com.telladex.xm.common.DataStateView;
import com.telladex.xm.common.PaginateCallback;
import com.telladex.yingbao.data.Record;

import java.util.List;

public class RecordContract {
    interface Presenter extends PaginateCallback {}

    interface View extends DataStateView<Presenter> {
        void showRecords(List<Record> items);

        void appendRecords(List<Record> items);
    }
}
