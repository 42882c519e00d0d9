/*
 * Single entry point through which DetailActivity receives its injected dependencies.
 */
package com.telladex.yingbao.yuesao.appointment.detail;

interface ActivityInjector {
  void inject(DetailActivity activity);
}
