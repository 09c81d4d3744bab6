package com.qualetia.physicsprinciples;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.qualetia.physicsprinciples";
  public static final String BUILD_TYPE = "release";
  public static final String API_KEY = "YOUR_API_KEY";
  public static final int VERSION_CODE = 6000003;
  public static final String VERSION_NAME = "2.0.1";
}
