/*
 * Defines the string keys for page-load timing, network cost and trace metrics, two HTTP header
 * names, and a few lookup keys for type, URL, intent, page name and feature switches. It also
 * holds integer constants: five mutable STATE values with a default, and two fixed KIND values.
 */
package app.hybrid;

/**
 * WebView相关统计信息字段
 */
public class WebPerfKeys {

    /**
     * Each value is the exact key text. Renaming a Java constant is harmless, but editing its
     * string changes the key itself.
     */
    public static final String WEB_PAGE_END_TIME = "webPageEndTime";

    public static final String WEB_FIRST_BYTE = "webFirstByte";

    public static final String WEB_FIRST_SCREEN = "webFirstScreen";


    public static final String WEB_PAGE_FINISHED = "webPageFinished";

    public static final String NATIVE_FIRST_BYTE = "nativeFirstByte";

    public static final String NATIVE_FIRST_SCREEN = "nativeFirstScreen";

    /**
     * These five keys name time costs for DNS lookup, SSL handshake, connection, receiving and
     * rendering.
     */
    public static final String X5_DNS_TIME_COST = "x5DnsTimeCost";

    public static final String X5_SSL_HANDSHAKE_TIME_COST = "x5SSLHandshakeTimeCost";

    public static final String X5_CONNECT_TIME_COST = "x5ConnectTimeCost";

    public static final String X5_RECEIVE_TIME_COST = "x5ReceiveTimeCost";

    public static final String X5_WEB_RENDER_TIME_COST = "x5WebRenderTimeCost";

    /** Trace标识：是否是首个请求 */
    public static final String TRACE_IS_FIRST_REQUEST = "traceIsFirstRequest";

    /** Trace标识：是否使用X5内核 */
    public static final String TRACE_IS_X5 = "traceIsX5";

    /** Trace标识：是否使用WebView缓存 */
    public static final String TRACE_IS_WEBVIEW_CACHE = "traceIsWebViewCache";

    /** WebView硬件加速层配置 */
    public static final String USE_HARD_LAYER = "use_hard_layer";

    /** 开始加载URL的时间戳 */
    public static final String START_LOAD_URL_TIME = "startLoadUrlTime";

    /** 页面点击时间戳 */
    public static final String PAGE_CLICK_TIME = "pageClickTime";

    /** 创建Builder的时间戳 */
    public static final String CREATE_BUILDER_TIME = "createBuilderTime";

    /**
     * Distinct from WEB_ACTIVITY_CREATE_TIME below, whose string is "webActivityCreateTime".
     */
    public static final String WEBVIEW_ACTIVITY_ON_CREATE_TIME = "webViewActivityOnCreateTime";

    /** 页面开始加载时间戳 */
    public static final String PAGE_START_TIME = "pageStartTime";

    /** 页面加载结束时间戳 */
    public static final String PAGE_END_TIME = "pageEndTime";

    /**
     * A separate key from PAGE_END_TIME above, with its own string.
     */
    public static final String PAGE_FINISH_TIME = "pageFinishTime";

    public static final String COMPOSE_VIEW_TIME = "composeViewTime";


    public static final String INIT_WEBVIEW_TIME = "initWebViewTime";


    public static final String BUILD_LAYOUT_TIME = "buildLayoutTime";


    public static final String INIT_PLUGIN_ENGINE_TIME = "initPluginEngineTime";

    /** User-Agent请求头字段名 */
    public static final String USER_AGENT = "User-Agent";

    public static final String BUILD_WEBVIEW_TIME = "buildWebViewTime";

    /**
     * The standard HTTP Cookie header name, with its exact casing.
     */
    public static final String COOKIE = "Cookie";

    public static final String BIND_WEBVIEW_CLIENT_TIME = "bindWebViewClientTime";

    /**
     * Not final and never assigned here, so it is 0 until code sets it. STATE_1 to STATE_5 are
     * also non-final, and any code can change them at runtime.
     */
    public static int STATE_DEFAULT;

    public static final String BIND_WEB_CHROME_CLIENT_TIME = "bindWebChromeClientTime";

    public static int STATE_1 = 1;

    public static final String INIT_WEBVIEW_SETTING_TIME = "initWebViewSettingTime";

    public static int STATE_2 = 2;

    /** WebView获取Key的时间 */
    public static final String WEBVIEW_GET_KEY_TIME = "webViewGetKeyTime";

    public static int STATE_3 = 3;

    public static final String WEBVIEW_PRE_INIT_TIME = "webViewPreInitTime";

    public static int STATE_4 = 4;

    public static int STATE_5 = 5;

    /** 类型Key */
    public static final String TYPE_KEY = "type";

    /**
     * Compile-time constants, unlike the STATE values, so the compiler copies 0 and 1 into the
     * code that uses them.
     */
    public static final int KIND_NONE = 0;

    public static final int KIND_ONE = 1;

    /** URL Key */
    public static final String URL_KEY = "url";

    /** Intent Key */
    public static final String INTENT_KEY = "intent";

    /** 页面名称Key */
    public static final String PAGE_NAME_KEY = "pageName";

    /** 启用WebView池Key */
    public static final String ENABLE_WEBVIEW_POOL_KEY = "enable_webview_pool";

    /** 预初始化WebView插件Key */
    public static final String PRE_INIT_WEBVIEW_PLUGIN_KEY = "pre_init_webview_plugin";

    /** 预获取Key */
    public static final String PRE_GET_KEY = "pre_get_key";

    /**
     * These WEB_-prefixed keys parallel the unprefixed ones above but have different strings. For
     * example, START_LOAD_URL_TIME is "startLoadUrlTime" while this one is "webStartLoadUrlTime",
     * so the two are separate keys.
     */
    public static final String WEB_START_LOAD_URL_TIME = "webStartLoadUrlTime";

    public static final String WEB_PAGE_CLICK_TIME = "webPageClickTime";

    public static final String WEB_ACTIVITY_CREATE_TIME = "webActivityCreateTime";

    public static final String WEB_CREATE_BUILDER_TIME = "webCreateBuilderTime";

    public static final String WEB_INIT_WEBVIEW_TIME = "webInitWebViewTime";

    public static final String WEB_PAGE_START_TIME = "webPageStartTime";

    /**
     * Key for the time the page head starts; it has no unprefixed counterpart above.
     */
    public static final String WEB_PAGE_HEAD_START_TIME = "webPageHeadStartTime";

    public static final String WEB_PAGE_SHOW_TIME = "webPageShowTime";

    public static final String WEB_PAGE_FINISH_TIME = "webPageFinishTime";
}
