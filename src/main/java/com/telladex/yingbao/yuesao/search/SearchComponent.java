/*
 * Injection entry point for the search screen; one call fills all of a SearchFragment's
 * dependencies.
 */
package com.telladex.yingbao.yuesao.search;

public interface SearchComponent {
  void inject(SearchFragment fragment);
}
