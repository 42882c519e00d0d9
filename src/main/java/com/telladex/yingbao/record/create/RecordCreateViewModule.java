package com.telladex.yingbao.record.create;

import static com.google.common.base.Preconditions.checkNotNull;

/**
 * Carries the fragment into the component as the presenter's view; null is rejected at
 * construction.
 */
class RecordCreateViewModule {

    private final RecordCreateContract.View2 view;

    RecordCreateViewModule(RecordCreateContract.View2 view) {
        this.view = checkNotNull(view);
    }

    RecordCreateContract.View2 getView() {
        return view;
    }
}
