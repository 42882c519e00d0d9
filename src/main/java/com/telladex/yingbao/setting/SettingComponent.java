/*
 * Single injection entry point through which SettingActivity receives its presenter.
 */
package com.telladex.yingbao.setting;

interface SettingComponent {
  void inject(SettingActivity activity);
}
