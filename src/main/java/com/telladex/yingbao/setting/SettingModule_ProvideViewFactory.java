/*
 * Supplies the settings view from a SettingModule. get and provideView both end in
 * provideViewChecked, which throws NullPointerException on a null view. SettingModule's
 * constructor already rejects null, so the check passes for any constructed module.
 */
package com.telladex.yingbao.setting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingModule_ProvideViewFactory implements Factory<SettingContract.SettingContractView> {
  private SettingModule module;

  @Override
  public SettingContract.SettingContractView get() {
    return provideView(this.module);
  }

  public static SettingContract.SettingContractView provideView(SettingModule instance) {
    return provideViewChecked(instance);
  }

  public static SettingContract.SettingContractView provideViewChecked(SettingModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
