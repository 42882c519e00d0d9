/*
 * Declares the single injection entry point that fills a HomeFragment's presenter and navigator
 * fields.
 */
package com.telladex.yingbao.home;

public interface HomeComponent {
  void inject(HomeFragment fragment);
}
