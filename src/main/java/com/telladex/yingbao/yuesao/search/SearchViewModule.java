package com.telladex.yingbao.yuesao.search;

import com.google.common.base.Preconditions;

public class SearchViewModule {
    private SearchContract.View2 view;

    /**
     * Rejects a null view at construction by throwing NullPointerException.
     */
    SearchViewModule(SearchContract.View2 view) {
        this.view = Preconditions.checkNotNull(view);
    }

    SearchContract.View2 provideView() {
        return view;
    }
}
