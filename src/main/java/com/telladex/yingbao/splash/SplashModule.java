/*
 * Holds the fragment as the splash view; the constructor rejects null, so provideView never
 * returns null.
 */
package com.telladex.yingbao.splash;

import static com.google.common.base.Preconditions.checkNotNull;

class SplashModule {
  private final SplashContract.SplashContractView view;

  SplashModule(SplashContract.SplashContractView view) {
    this.view = checkNotNull(view);
  }

  SplashContract.SplashContractView provideView() {
    return view;
  }
}
