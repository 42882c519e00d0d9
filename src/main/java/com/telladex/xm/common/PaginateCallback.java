package com.telladex.xm.common;

/**
 * Adds load-more hooks to the loading callback; requestCode identifies the failed request.
 */
public interface PaginateCallback extends LoadingCallback {

    /**
     * 加载更多
     */
    void onLoadMore();


    // 加载更多失败回调

    void onLoadMoreFailed(int requestCode);
}
