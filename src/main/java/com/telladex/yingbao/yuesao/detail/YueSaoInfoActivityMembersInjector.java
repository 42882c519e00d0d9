/*
 * Sets the activity's presenter field, casting the given object to YueSaoInfoPresenterImpl.
 */
package com.telladex.yingbao.yuesao.detail;

public final class YueSaoInfoActivityMembersInjector {
  public static void injectPresenter(YueSaoInfoActivity instance, Object presenter) {
    instance.presenter = (YueSaoInfoPresenterImpl) presenter;
  }
}
