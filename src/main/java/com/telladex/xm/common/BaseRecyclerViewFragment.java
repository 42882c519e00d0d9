/*
 * List fragment built on BaseFragment. Once the view is inflated, it looks up a swipe-refresh
 * layout and a RecyclerView, installs the subclass layout manager and adapter, creates an
 * XmPaginate over the list and the StatusManager, and then posts an initial refresh.
 * Pull-to-refresh and startRefresh both end in onRefresh, which hands off to the paginator, and
 * the spinner is cleared through stopRefreshing. startRefresh checks the spinner state, so a
 * refresh already running is not started a second time.
 */
package com.telladex.xm.common;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bumptech.glide.Glide;
import com.telladex.xm.R;
import com.telladex.xm.widget.ScrollChildSwipeRefreshLayout;

public abstract class BaseRecyclerViewFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener,
        XmPaginate.LoadMoreCallback {
    /**
     * Both views are assigned in onViewInflated; methods that use them must not run before then.
     */
    private ScrollChildSwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private XmPaginate paginate;
    /**
     * Nothing here changes it, so every first inflation triggers a refresh.
     */
    private boolean autoRefreshOnStart = true;
    /**
     * Passed to XmPaginate when it is created.
     */
    private boolean paginateEnabled = true; // default turn on page

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // 隐藏时自动调用
        stopRefreshing();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code -2 triggers a reload. The request code and data are ignored, so any
        // activity started from here can ask for it.
        if (resultCode == -2) {
            startRefresh();
        }
    }

    @Override
    public void onViewInflated(View view) {
        super.onViewInflated(view);
        // The layout must contain R.id.nsv and R.id.rv; each message names which one was missing.
        swipeRefreshLayout = com.google.common.base.Preconditions.checkNotNull(
                (ScrollChildSwipeRefreshLayout) view.findViewById(R.id.nsv),
                "swipe refresh layout must be not null");
        recyclerView = com.google.common.base.Preconditions.checkNotNull(
                (RecyclerView) view.findViewById(R.id.rv),
                "recycler view must be not null");
        // remove default color dominantColor
        swipeRefreshLayout.setColorSchemeResources(R.color.colorDominant);
        swipeRefreshLayout.setOnRefreshListener(this);
        // The swipe layout checks this RecyclerView to decide whether the list can still scroll up
        // before it starts a pull.
        swipeRefreshLayout.setScrollUpChild(recyclerView); // 当与recyclerView结合使用的时候，要指定对应的List
        // 快速滑动时暂停图片加载，停止或拖动时恢复
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        Glide.with(BaseRecyclerViewFragment.this).resumeRequests();
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                        Glide.with(BaseRecyclerViewFragment.this).resumeRequests();
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        Glide.with(BaseRecyclerViewFragment.this).pauseRequests();
                        break;
                }
            }
        });
        // The layout manager and adapter come from overridable hooks and are set before the
        // paginator wraps the list.
        recyclerView.setLayoutManager(createLayoutManager());
        RecyclerView.Adapter adapter = createAdapter();
        recyclerView.setAdapter(adapter);
        initPaginate();
        // This is the last step, so the list, adapter and paginator all exist before the first
        // refresh.
        autoRefresh();
    }

    /**
     * @param rid  选定的Divider的color
     * @param size 选定的Divider的size
     */
    public void addDivider(int rid, int size) {
        // rid is a color resource that is resolved to a color value here; size is passed unchanged
        // to the divider builder.
        recyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getActivity())
                .color(ContextCompat.getColor(getActivity(), rid))
                .size(size).build());
    }

    private void autoRefresh() {
        if (autoRefreshOnStart) {
            // Posted to the view's queue instead of being called now, so the spinner and the
            // refresh start after the current setup pass finishes.
            swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    BaseRecyclerViewFragment.this.startRefresh();
                }
            });
        }
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    /**
     * 初始化Paginate
     */
    private void initPaginate() {
        paginate = new XmPaginate(recyclerView, stateLayout, this, paginateEnabled);
    }

    // 刷新 动作
    @Override
    public void onRefresh() {
        paginate.markRefresh();
    }

    public void onLoadResult(int size) {
        paginate.onLoadResult(size);
    }

    public void showLoadError() {
        paginate.onRetry();
    }

    // 加载 完成 动作
    @Override
    public void stopRefreshing() {
        // 完成刷新
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * 刷新
     */
    public void startRefresh() {
        // The guard keeps a second call from starting another onRefresh while one is in progress.
        if (!swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(true);
            onRefresh();
        }
    }

    @Override
    public void onPageChanged(int currentPage) {
    }

    public void scrollToTop() {
        // Runs 200 ms later. If the first visible item is past index 4, the list first jumps to 4
        // so the smooth scroll animates only a few rows. Example: first visible 30 jumps to 4 and
        // then glides to 0; first visible 3 glides straight to 0. With a non-linear layout manager
        // the position stays 0 and only the smooth scroll runs.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (!isFragmentAttached() && recyclerView != null) {
                    return;
                }
                int position = 0;
                if (getRecyclerView().getLayoutManager() instanceof LinearLayoutManager) {
                    position = ((LinearLayoutManager) getRecyclerView().getLayoutManager()).findFirstVisibleItemPosition();
                }
                if (position > 4) {
                    recyclerView.scrollToPosition(4);
                }
                recyclerView.smoothScrollToPosition(0);
            }
        }, 200);
    }

    /**
     * Called once per view inflation, and the returned adapter is installed on the list.
     */
    public abstract RecyclerView.Adapter createAdapter();

}
