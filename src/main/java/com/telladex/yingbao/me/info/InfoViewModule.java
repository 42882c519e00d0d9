/*
 * Holds the non-null view that the presenter will report to; the constructor rejects null.
 */
package com.telladex.yingbao.me.info;

import static com.google.common.base.Preconditions.checkNotNull;

class InfoViewModule {
    private final InfoContract.InfoView view;

    InfoViewModule(InfoContract.InfoView view) {
        this.view = checkNotNull(view);
    }

    InfoContract.InfoView getView() {
        return view;
    }
}
