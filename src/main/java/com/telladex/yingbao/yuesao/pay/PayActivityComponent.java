/*
 * Declares the single injection entry point that PayComponent implements for PayActivity.
 */
package com.telladex.yingbao.yuesao.pay;

interface PayActivityComponent {
  public abstract void inject(PayActivity activity);
}
