/*
 * Declares the single injection entry point that fills a DetailActivity's dependencies.
 */
package com.telladex.yingbao.yuesao.service.detail;

interface ActivityInjector {
  void inject(DetailActivity detailActivity);
}
