package com.callatia.com;

/** Automatically generated file. DO NOT MODIFY */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.callatia.com";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 7824813;
  public static final String VERSION_NAME = "1.782.4813";
}
