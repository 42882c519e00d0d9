package com.telladex.xm.common;

/**
 * Screen contract for loading, error, toast and dialog feedback tied to a presenter.
 */
public interface StateView<T> {

	void setPresenter(T presenter);

	void showToast(String msg);

	void showLoading();

	void hideLoading();

	void showError();

	void dismissDialog();

	boolean isFragmentAttached();
}
