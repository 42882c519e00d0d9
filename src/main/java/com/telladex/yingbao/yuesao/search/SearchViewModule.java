/*
 * Holds the search view given at construction, rejecting null with Guava's checkNotNull, and hands
 * back that same instance from provideView.
 */
package com.telladex.yingbao.yuesao.search;

import com.google.common.base.Preconditions;

public class SearchViewModule {
    private SearchContract.View view;

    SearchViewModule(SearchContract.View view) {
        this.view = Preconditions.checkNotNull(view);
    }

    SearchContract.View provideView() {
        return view;
    }
}
