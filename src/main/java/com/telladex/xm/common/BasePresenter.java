package com.telladex.xm.common;

/**
 * Presenter lifecycle: subscribe or start when the screen starts, unsubscribe when it stops.
 */
public interface BasePresenter {

	default void subscribe() {
	}

	default void start() {
	}

	void unsubscribe();
}
