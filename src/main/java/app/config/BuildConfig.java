package app.config;

public final class BuildConfig {

    // 是否debug模式
    public static final boolean DEBUG = false;

    // app id
    public static final String APPLICATION_ID = "com.tencent.wns";

    @Deprecated
    public static final String APPLICATION_ID_LEGACY = "com.tencent.wns";

    // debug/release 构建类型
    public static final String BUILD_TYPE = "release";

    // 发布渠道
    public static final String FLAVOR = "";

    public static final int VERSION_CODE = 0;

    public static final int SDK_LEVEL = 0;

    public static final String SDK_VERSION_NAME = "5.0.0.26";

    //app versionname
    public static final String VERSION_NAME = "3.1.0";
}
