package com.telladex.xm.common;

public interface LoadingCallback {
	/**
	 * Pair of calls for starting and stopping a loader's work.
	 */
	void subscribe();
	void unsubscribe();
}
