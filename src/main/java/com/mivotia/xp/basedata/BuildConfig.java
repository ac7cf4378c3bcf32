package com.mivotia.xp.basedata;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String BASE_API_HOST = "https://app-api.example/";
  public static final String BASE_API_SERVICE = "https://app-api.example/app/";
}
