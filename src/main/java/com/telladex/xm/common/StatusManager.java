/*
 * Switches a screen between content, loading, empty and error states. It adds freshly inflated
 * status views to a container and hides or shows the content view. A container must be set, by
 * setContainer or by setContentView finding fl_status_manager_container, before any show call;
 * otherwise removeStatusViews throws. Each show call first removes every container child except
 * the content view and forgets the cached status views. The error and empty views wire their
 * tv_reload view to the reload listener.
 */
package com.telladex.xm.common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telladex.xm.R;

public class StatusManager {
	private LayoutInflater inflater;
	private ReloadListeners.ReloadListener reloadListener;

	/**
	 * Written by each show method with the codes above.
	 */
	private int state = 0;  // 0: 内容, 1: 加载中, 2: 空数据, 3: 错误

	private View loadingView;
	private View contentView;
	private View emptyView;
	private View errorView;
	private View netErrorView;

	private int loadingLayoutId = 0;
	private int emptyLayoutId = 0;
	private int errorLayoutId = 0;
	private int netErrorLayoutId = 0;

	private boolean useVisibility = true;  // contentView中含有fl_status_manager_container时为false，不再切换contentView的可见性

	private ViewGroup container;    // 状态 View的容器

	public StatusManager(LayoutInflater inflater) {
		this.inflater = inflater;
		initLayoutIds();
	}

	private void initLayoutIds() {
		// These ids are fixed at construction, so the zero checks in the show methods always pass.
		loadingLayoutId = R.layout.layout_loading_view;
		emptyLayoutId = R.layout.layout_empty_view;
		errorLayoutId = R.layout.layout_error_view;
		netErrorLayoutId = R.layout.layout_net_error_view;
	}

	public void setContainer(ViewGroup container) {
		this.container = container;
	}

	public void showError() {
		removeStatusViews();
		// removeStatusViews has just nulled errorView, so a new view is always inflated. Inflating
		// with a null parent drops the layout root's own layout params.
		if (errorView == null) {
			if (errorLayoutId != 0) {
				errorView = inflater.inflate(errorLayoutId, null);
				container.addView(errorView);
			} else {
				return;
			}
		}
		// tv_reload gets a click handler only if setReloadListener was called before this show.
		bindReloadListener(errorView);
		state = 3;
		hideView(contentView);
	}

	public void showEmpty() {
		removeStatusViews();
		if (emptyView == null) {
			if (emptyLayoutId != 0) {
				emptyView = inflater.inflate(emptyLayoutId, null);
				container.addView(emptyView);
			} else {
				return;
			}
		}
		bindReloadListener(emptyView);
		hideView(contentView);
		state = 2;
	}

	public void showLoading() {
		removeStatusViews();
		if (loadingView == null) {
			if (loadingLayoutId != 0) {
				loadingView = inflater.inflate(loadingLayoutId, null);
				container.addView(loadingView);
			} else {
				return;
			}
		}
		hideView(contentView);
		state = 1;
	}

	public void showContent() {
		removeStatusViews();
		state = 0;
		// The content view is not re-added; it must still be in the container from setContentView.
		showView(contentView);
	}

	// 设置内容View；若其中含有 fl_status_manager_container，则以它作为状态View的容器
	public void setContentView(View contentView) {
		// A null content view is ignored, and the previous one stays.
		if (contentView == null) return;
		if (container != null) {
			// Clearing the container first drops the earlier content view and any status views.
			if (container.getChildCount() > 0) {
				container.removeAllViews();
			}
			container.addView(contentView);
		}
		this.contentView = contentView;
		ViewGroup containerTemp = contentView.findViewById(R.id.fl_status_manager_container);
		if (containerTemp != null) {
			container = containerTemp;
			// The content stays visible around the inner container, so hideView and showView stop
			// touching it.
			useVisibility = false;
		}
	}

	private void hideView(View v) {
		// INVISIBLE keeps the content's layout space, unlike GONE.
		if (v != null && useVisibility)
			v.setVisibility(View.INVISIBLE);
	}

	private void showView(View v) {
		if (v != null && useVisibility)
			v.setVisibility(View.VISIBLE);
	}

	// 移除除了CONTENT之外的StatusView
	private void removeStatusViews() {
		// Children are walked from the last, so removing one does not shift those still to come;
		// a null container throws here.
		int count = container.getChildCount();
		for (int i = count - 1; i >= 0; i--) {
			View view = container.getChildAt(i);
			if (view != contentView)
				container.removeView(view);
		}
		// Dropping the caches makes the next show call inflate a fresh view.
		loadingView = null;
		emptyView = null;
		errorView = null;
		netErrorView = null;
	}

	private void bindReloadListener(View v) {
		if (v == null) return;
		View reloadView = v.findViewById(R.id.tv_reload);
		if (reloadView != null && reloadListener != null) {
			reloadView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					reloadListener.onReload();
				}
			});
		}
	}

	public void setReloadListener(ReloadListeners.ReloadListener reloadListener) {
		this.reloadListener = reloadListener;
	}
}
