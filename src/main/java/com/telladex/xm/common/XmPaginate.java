/*
 * Drives page loading for a RecyclerView through the Paginate library. Paginate calls onLoadMore
 * near the list end, and that asks the host for the next page through onPageChanged; isLoading and
 * hasLoadedAllItems gate further calls. The host reports back with onLoadResult(size) or
 * onRetry(), which branch on loadState: 2 after markRefresh and 1 after onLoadMore. A refresh
 * result switches the StatusManager between empty and content and resets currentPage to 1. A
 * load-more result advances the page, and a page shorter than threshold ends paging.
 */
package com.telladex.xm.common;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telladex.xm.R;

// 分页逻辑封装
public class XmPaginate implements com.paginate.Paginate.Callbacks {

	/**
	 * Host hooks: stopRefreshing before each result is applied, onPageChanged with the page to fetch,
	 * onRefresh on reload.
	 */
	public interface LoadMoreCallback {

		void stopRefreshing();

		void onPageChanged(int nextPage);

		void onRefresh();
	}

	private com.paginate.Paginate paginate;
	private RecyclerView recyclerView;
	private StatusManager statusManager;
	private XmPaginate.LoadMoreCallback listener;

	/**
	 * Serves as the full-page size and as the minimum row count before onLoadMore requests
	 * anything.
	 */
	private int threshold = 15;
	/**
	 * Starts true, so isLoading reports busy until the first result clears it.
	 */
	private boolean loadingMore = true;
	private boolean noMoreData;
	private int currentPage = 1;
	private int loadState = 0;   // 0: 空闲, 1: 加载更多, 2: 刷新
	private LoadMoreAdapter loadMoreAdapter;

	public XmPaginate(RecyclerView targetView,
	                  StatusManager statusManagerView,
	                  XmPaginate.LoadMoreCallback callback, boolean enablePaginate) {
		this.recyclerView = targetView;
		this.statusManager = statusManagerView;
		listener = callback;
		if (enablePaginate) {
			loadMoreAdapter = new LoadMoreAdapter();
			// The 2 is Paginate's trigger distance from the list end.
			paginate = com.paginate.Paginate.with(recyclerView, this)
					.setLoadingTriggerThreshold(2)
					.addLoadingListItem(true)
					.setLoadingListItemCreator(loadMoreAdapter)
					.build();
			// Paging stays off until a result with a full page turns it on.
			paginate.setHasMoreDataToLoad(false);
		}
		// The host must call markRefresh for the reload; otherwise loadState is 0 and onLoadResult
		// ignores the result.
		statusManager.setReloadListener(new ReloadListeners.ReloadListener() {
			@Override
			public void onReload() {
				statusManager.showLoading();
				listener.onRefresh();
			}
		});
	}


	public void onLoadResult(int size) {
		if (loadState == 2) {
			handleRefreshResult(size);
		} else if (loadState == 1) {
			handleLoadSuccess(size);
		}
		// Resetting to 0 means a second report for the same load does nothing.
		loadState = 0;
	}

	public void onRetry() {
		if (loadState == 2) {
			handleRefreshError();
		} else if (loadState == 1) {
			showLoadMoreError();
		}
		loadState = 0;
	}

	/**
	 * Sets state 2 (refresh), so the next onLoadResult() is handled as a refresh result and the
	 * next onRetry() as a refresh error.
	 */
	public void markRefresh() {
		loadState = 2;
	}

	// 加载更多失败时，底部加载项显示错误提示
	private void showLoadMoreError() {
		// Only a load-more that is still in flight turns the bottom item into an error hint.
		if (loadingMore) {
			notifyLoadMoreItem(true);
		}
	}


	private class LoadMoreAdapter implements com.paginate.recycler.LoadingListItemCreator {

		/**
		 * Read at bind time to choose between the error hint and the loading hint.
		 */
		private boolean error = false;

		public void setError(boolean error) {
			this.error = error;
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			return new VH(LayoutInflater.from(parent.getContext())
					.inflate(R.layout.rv_bottom_loading_item, parent, false));
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			// 加载项在StaggeredGridLayout中占一行显示
			if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
				((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).setFullSpan(true);
			}
			VH vh = (VH) holder;
			vh.llRvLoadingErrorHint.setVisibility(error ? View.VISIBLE : View.GONE);
			vh.llRvLoadingHit.setVisibility(error ? View.GONE : View.VISIBLE);
			// A tap clears the error and retries through onLoadMore, which requests again only if
			// the row count exceeds threshold.
			vh.llRvLoadingErrorHint.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					notifyLoadMoreItem(false);
					XmPaginate.this.onLoadMore();
				}
			});
		}
	}

	static class VH extends RecyclerView.ViewHolder {
		@BindView(R.id.ll_rv_loading_error_hint)
		LinearLayout llRvLoadingErrorHint;
		@BindView(R.id.ll_rv_loading_hit)
		LinearLayout llRvLoadingHit;

		public VH(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	/**
	 * Assumes the loading item is the adapter's last row. It works only with paging enabled;
	 * otherwise loadMoreAdapter is null. The notify is posted to the next turn of the UI loop.
	 */
	private void notifyLoadMoreItem(boolean error) {
		RecyclerView.Adapter adapter = recyclerView.getAdapter();
		loadMoreAdapter.setError(error);
		recyclerView.post(new Runnable() {
			@Override
			public void run() {
				adapter.notifyItemChanged(adapter.getItemCount() - 1);
			}
		});
	}

	private void handleLoadSuccess(int size) {
		if (loadingMore) {
			// For example, a 20-row page (20 >= 15) moves to the next page and keeps paging, while
			// an 8-row page sets noMoreData.
			currentPage += 1;
			loadingMore = false;
			if (size < threshold) {
				noMoreData = true;
			} else {
				setLoading(true);
			}
		}
	}

	private void handleRefreshError() {
		listener.stopRefreshing();
		// The error view appears only when there are no rows; existing rows stay on screen.
		if (recyclerView.getAdapter() == null || recyclerView.getAdapter().getItemCount() == 0) {
			statusManager.showError();
		}
		noMoreData = true;
		setLoading(false);
	}

	private void handleRefreshResult(int size) {
		listener.stopRefreshing();
		// A 0-row result shows the empty view, a 10-row result shows content with no more paging,
		// and a 15-row result shows content and enables paging. A negative size changes no views
		// and only resets the flags below.
		if (size == 0) {
			statusManager.showEmpty();  // 空数据提示
			setLoading(false);
			noMoreData = true;
		} else if (size > 0) {
			statusManager.showContent();  // 显示数据
			if (size > 0 && size < threshold) {
				noMoreData = true;
			} else {
				noMoreData = false;
				setLoading(true);
			}
		}
		loadingMore = false;
		currentPage = 1;
	}


	/**
	 * true lets Paginate keep asking for more pages; false stops it.
	 */
	public void setLoading(boolean isLoading) {
		if (paginate != null) {
			paginate.setHasMoreDataToLoad(isLoading);
		}
	}

	@Override
	public final void onLoadMore() {
		// 条目数超过阀值时才加载下一页
		if (recyclerView.getAdapter().getItemCount() > threshold) {
			// loadingMore stays true until a result arrives, which blocks duplicate requests.
			loadState = 1;  // mark flag
			// The host's refresh indicator is stopped before the next page is requested.
			listener.stopRefreshing();
			loadingMore = true;
			listener.onPageChanged(currentPage + 1);
		}
	}

	@Override
	public boolean hasLoadedAllItems() {
		// Set by a short page, an empty or failed refresh, or a failed refresh with rows.
		return noMoreData;
	}

	@Override
	public synchronized boolean isLoading() {
		// Paginate skips onLoadMore while this returns true.
		return loadingMore;
	}
}
