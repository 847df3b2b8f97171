package com.ellaria.gechuan.driver;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.ellaria.gechuan.driver";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "GanDianDriver";
  public static final int VERSION_CODE = 186;
  public static final String VERSION_NAME = "1.8.6";
}
