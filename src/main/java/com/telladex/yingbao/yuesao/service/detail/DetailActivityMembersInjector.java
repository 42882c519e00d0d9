/*
 * Casts and assigns the presenter, so passing an object that is not a DetailPresenter throws
 * ClassCastException.
 */
package com.telladex.yingbao.yuesao.service.detail;

public final class DetailActivityMembersInjector {
  public static void injectPresenter(DetailActivity activity, Object presenter) {
    activity.presenter = (DetailPresenter) presenter;
  }
}
