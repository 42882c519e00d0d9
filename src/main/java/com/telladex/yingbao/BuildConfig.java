/**
 * Build constants of the app, as the Android build writes them; ACRA copies them into each crash
 * report (App's buildConfigClass).
 */
package com.telladex.yingbao;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.telladex.yingbao";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
