/*
 * The single injection entry point, which RegisterComponent implements for RegisterActivity.
 */
package com.telladex.yingbao.account.register;

interface RegisterActivityInjector {
  void inject(RegisterActivity activity);
}
