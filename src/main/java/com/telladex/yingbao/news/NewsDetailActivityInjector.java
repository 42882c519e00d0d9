/*
 * Sets the activity's package-visible repository field, the HomeApi that loads article details.
 */
package com.telladex.yingbao.news;

import com.telladex.yingbao.api.HomeApi;

public final class NewsDetailActivityInjector {
  public static void injectRepository(NewsDetailActivity instance, HomeApi repository) {
    instance.repository = repository;
  }
}
