/*
 * Declares the single injection entry point for InfoActivity, which the generated component
 * implements.
 */
package com.telladex.yingbao.me.info;

interface InfoComponent {
  void inject(InfoActivity activity);
}
