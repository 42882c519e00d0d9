package com.telladex.xm.common;

/**
 * A state view that can also show a refresh indicator.
 */
public interface DataStateView<T> extends StateView<T> {

	void showRefreshing();
}
