/*
 * Stores an injected presenter on SettingActivity; an argument of another type throws
 * ClassCastException.
 */
package com.telladex.yingbao.setting;

public final class SettingActivityMembers {
  public static void injectPresenter(SettingActivity instance, Object presenter) {
    instance.presenter = (SettingPresenter) presenter;
  }
}
