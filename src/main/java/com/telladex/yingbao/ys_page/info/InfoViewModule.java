package com.telladex.yingbao.ys_page.info;

import static com.google.common.base.Preconditions.checkNotNull;

/**
 * Supplies the fragment as the View2 used for injection. A null view is rejected at construction.
 */
class InfoViewModule {
    private final InfoContract.View2 view;

    InfoViewModule(InfoContract.View2 view) {
        this.view = checkNotNull(view);
    }

    InfoContract.View2 provideView() {
        return this.view;
    }
}
