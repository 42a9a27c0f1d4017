package com.tencent.liveassistant;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.tencent.liveassistant";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 326;
  public static final String VERSION_NAME = "2.30.0.326";
  public static final boolean DEFAULT_FEATURE_ENABLED = true;
  public static final boolean EXTRA_FEATURE_ENABLED = false;
  public static final boolean OPTIONAL_FEATURE_ENABLED = true;
  public static final String COMMIT_ID = "6169887b";
  public static final String BUILD_ID = "a393cf50-db03-11eb-ad94-5b0541f1bccc";
}
