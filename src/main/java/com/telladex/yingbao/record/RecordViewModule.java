/*
 * Holds the view that the component hands to the presenter; a null view fails in the constructor.
 */
package com.telladex.yingbao.record;

import com.google.common.base.Preconditions;

public class RecordViewModule {
    private RecordContract.View view;

    RecordViewModule(RecordContract.View view) {
        this.view = Preconditions.checkNotNull(view);
    }

    RecordContract.View getView() {
        return view;
    }
}
