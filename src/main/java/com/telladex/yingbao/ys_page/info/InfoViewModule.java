package com.telladex.yingbao.ys_page.info;

import static com.google.common.base.Preconditions.checkNotNull;

/**
 * Supplies the fragment as the View used for injection. A null view is rejected at construction.
 */
class InfoViewModule {
    private final InfoContract.View view;

    InfoViewModule(InfoContract.View view) {
        this.view = checkNotNull(view);
    }

    InfoContract.View provideView() {
        return this.view;
    }
}
