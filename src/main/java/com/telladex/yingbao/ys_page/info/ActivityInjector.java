/*
 * Single entry point that fills an InfoActivity's dependencies in place.
 */
package com.telladex.yingbao.ys_page.info;

interface ActivityInjector {
  void inject(InfoActivity activity);
}
