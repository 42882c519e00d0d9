/*
 * Stores the given presenter into InfoActivity's field after casting it to InfoPresenterImpl.
 */
package com.telladex.yingbao.me.info;

public final class InfoActivityInjector {
  public static void injectMembers(InfoActivity instance, Object presenter) {
    instance.presenter = (InfoPresenterImpl) presenter;
  }
}
