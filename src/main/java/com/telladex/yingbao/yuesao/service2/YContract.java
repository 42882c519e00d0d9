/*
 * Pairs a paging presenter with a list view: the view either replaces its items with a first page
 * or appends a later page.
 */
package com.telladex.yingbao.yuesao.service2;

import com.telladex.xm.common.DataStateView;
import com.telladex.xm.common.LoadingCallback;
import com.telladex.yingbao.data.YService;

import java.util.List;

public interface YContract {
    /**
     * Refresh loads the first page; loadPage loads the given page.
     */
    interface Presenter extends LoadingCallback {
        void loadFirstPage();

        void loadPage(int page);
    }

    interface View extends DataStateView<YContract.Presenter> {

        void setData(List<YService> yuesaoRes);

        void appendData(List<YService> yuesaoRes);
    }
}
