/*
 * Holds the fragment as the settings view; the constructor rejects null, so provideView never
 * returns null.
 */
package com.telladex.yingbao.setting;

import static com.google.common.base.Preconditions.checkNotNull;

class SettingModule {
  private final SettingContract.SettingContractView view;

  SettingModule(SettingContract.SettingContractView view) {
    this.view = checkNotNull(view);
  }

  SettingContract.SettingContractView provideView() {
    return view;
  }
}
