/*
 * Wraps the view handed to the component and returns it unchanged.
 */
package com.telladex.yingbao.record.create;

import static com.google.common.base.Preconditions.checkNotNull;

class RecordCreateViewModule {

    private final RecordCreateContract.View view;

    RecordCreateViewModule(RecordCreateContract.View view) {
        // Guava's checkNotNull throws NullPointerException on null, so a module never holds a null
        // view.
        this.view = checkNotNull(view);
    }

    RecordCreateContract.View getView() {
        return view;
    }
}
