/*
 * Stores a presenter in the fragment's public field, replacing any earlier one.
 */
package com.telladex.yingbao.ys_page.service;

public final class FragmentPresenterInjector {
  public static void injectPresenter(YFragment instance, YServicePresenter presenter) {
    instance.presenter = presenter;
  }
}
