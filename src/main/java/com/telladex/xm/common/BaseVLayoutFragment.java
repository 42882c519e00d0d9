/*
 * Minimal refreshable fragment. startRefresh shows the spinner and calls onRefresh unless a
 * refresh is already running, and onRefresh forwards to the XmPaginate instance, so paginate must
 * be assigned before any refresh starts.
 */
package com.telladex.xm.common;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.telladex.xm.R;
import com.telladex.xm.widget.ScrollChildSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseVLayoutFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener,
        XmPaginate.LoadMoreCallback {
    /**
     * Assigned in onViewInflated, with paginate; onHiddenChanged and startRefresh dereference it.
     */
    private ScrollChildSwipeRefreshLayout swipeRefreshLayout;

    private XmPaginate paginate;
    private boolean autoRefreshOnStart = true;
    private List<Object> items = new ArrayList<>();
    private boolean paginateEnabled = true; // default turn on page

    @Override
    public void onViewInflated(View view) {
        super.onViewInflated(view);
        swipeRefreshLayout = view.findViewById(R.id.nsv);
        swipeRefreshLayout.setOnRefreshListener(this);
        paginate = new XmPaginate((RecyclerView) view.findViewById(R.id.rv), stateLayout, this, paginateEnabled);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // 隐藏时自动调用
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code -2 starts a refresh; the request code and data are ignored.
        if (resultCode == -2) {
            startRefresh();
        }
    }

    /**
     * 刷新
     */
    public void startRefresh() {
        if (!swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(true);
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        paginate.markRefresh();
    }
}
