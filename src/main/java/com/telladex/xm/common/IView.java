package com.telladex.xm.common;

/**
 * A state view that is handed its presenter through setPresenter.
 */
public interface IView<T> extends StateView<T> {
}
