package com.telladex.xm.common;

/**
 * A state view that is handed its presenter through setPresenter.
 */
public interface BaseView<T> extends StateView<T> {
}
