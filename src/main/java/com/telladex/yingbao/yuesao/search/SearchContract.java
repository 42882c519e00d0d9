/*
 * Pairs the search screen's presenter, which receives the paging callbacks, with a view that
 * either replaces its list with a first page or appends later pages to it.
 */
package com.telladex.yingbao.yuesao.search;

import com.telladex.xm.common.DataStateView;
import com.telladex.xm.common.PaginateCallback;
import com.telladex.yingbao.data.YueSaoService;

import java.util.List;

public class SearchContract {
    interface Presenter extends PaginateCallback {
    }

    interface View extends DataStateView<Presenter> {
        void showFirstPage(List<YueSaoService> results);
        void appendPage(List<YueSaoService> results);
    }
}
