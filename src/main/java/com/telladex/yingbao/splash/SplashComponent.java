/*
 * Single injection entry point through which SplashActivity receives its presenter.
 */
package com.telladex.yingbao.splash;

interface SplashComponent {
  void inject(SplashActivity activity);
}
