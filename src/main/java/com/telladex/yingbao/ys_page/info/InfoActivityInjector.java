/*
 * Casts the given object to InfoPresenter and stores it on the activity.
 */
package com.telladex.yingbao.ys_page.info;

public final class InfoActivityInjector {

  public static void injectPresenterField(InfoActivity instance, Object presenter) {
    instance.presenter = (InfoPresenter) presenter;
  }
}
