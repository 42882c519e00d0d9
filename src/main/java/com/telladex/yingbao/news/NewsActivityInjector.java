/*
 * Sets the activity's package-visible presenter field from outside its class.
 */
package com.telladex.yingbao.news;

public final class NewsActivityInjector {
  public static void injectPresenter(NewsActivity instance, NewsPresenter presenter) {
    instance.presenter = presenter;
  }
}
