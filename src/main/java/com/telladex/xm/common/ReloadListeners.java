package com.telladex.xm.common;

// 错误时重新加载接口
public interface ReloadListeners {
	interface ReloadListener {
		/**
		 * Called when the user asks to reload after an error.
		 */
		void onReload();
	}
}
