/*
 * Supplies the splash view from a SplashModule. get and provideView both end in
 * provideViewChecked, which throws NullPointerException on a null view. SplashModule's constructor
 * already rejects null, so the check passes for any constructed module.
 */
package com.telladex.yingbao.splash;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashModule_ProvideViewFactory implements Factory<SplashContract.SplashContractView> {
  private SplashModule module;

  public SplashModule_ProvideViewFactory(SplashModule module) {
    this.module = module;
  }

  @Override
  public SplashContract.SplashContractView get() {
    return provideView(this.module);
  }

  public static SplashContract.SplashContractView provideView(SplashModule instance) {
    return provideViewChecked(instance);
  }

  public static SplashContract.SplashContractView provideViewChecked(SplashModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
