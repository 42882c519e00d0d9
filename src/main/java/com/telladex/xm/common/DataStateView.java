package com.telladex.xm.common;

/**
 * A state view whose list can also be told that loading a page failed.
 */
public interface DataStateView<T> extends StateView<T> {

	void showLoadError();
}
