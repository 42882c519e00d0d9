/*
 * Assigns the fragment's presenter and login guard fields; RecordComponentImpl calls both setters
 * during inject.
 */
package com.telladex.yingbao.record;

import com.telladex.yingbao.LoginGuard;

public final class RecordInjector {
  public static void setPresenter(RecordFragment instance, RecordPresenterImpl presenter) {
    instance.presenter = presenter;
  }

  public static void setRouter(RecordFragment instance, LoginGuard router) {
    instance.router = router;
  }
}
