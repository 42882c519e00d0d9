/*
 * Single-method entry point that the component implements to inject a YueSaoInfoActivity.
 */
package com.telladex.yingbao.yuesao.detail;

interface YueSaoInfoInjector {
  void inject(YueSaoInfoActivity activity);
}
