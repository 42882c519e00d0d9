/*
 * The single injection entry point, which DaggerRegisterComponent implements for RegisterActivity.
 */
package com.telladex.yingbao.account.register;

interface RegisterComponent {
  void inject(RegisterActivity activity);
}
