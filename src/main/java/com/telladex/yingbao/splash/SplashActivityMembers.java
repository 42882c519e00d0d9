/*
 * Stores an injected presenter on SplashActivity; an argument of another type throws
 * ClassCastException.
 */
package com.telladex.yingbao.splash;

public final class SplashActivityMembers {
  public static void injectPresenter(SplashActivity instance, Object presenterObj) {
    instance.presenter = (SplashPresenter) presenterObj;
  }
}
