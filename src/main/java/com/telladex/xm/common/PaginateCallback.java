package com.telladex.xm.common;

/**
 * Adds paging to the loading callback: a refresh loads the first page, paging loads a given page.
 */
public interface PaginateCallback extends LoadingCallback {

    /**
     * 加载第一页
     */
    void loadFirstPage();


    // 加载第 page 页

    void loadPage(int page);
}
