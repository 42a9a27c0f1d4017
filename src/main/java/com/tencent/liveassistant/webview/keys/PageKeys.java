/*
 * Holds shared string keys, small integer state values and bit-flag constants for the web page
 * code. Nothing here runs; callers depend on the exact string values rather than on the constant
 * names.
 */
package com.tencent.liveassistant.webview.keys;

public class PageKeys {
    /**
     * Callers must use the exact strings. They mix camelCase and snake_case, and some differ from
     * their constant names, as WEBVIEW_NO_TITLE_KEY holds "window_no_title" and
     * WEBVIEW_LANDSAPCE_KEY holds "webview_landspace".
     */
    public static final String BUILD_LAYOUT_TIME_KEY = "buildLayoutTime";
    public static final String COMPOSE_VIEW_TIME_KEY = "composeViewTime";
    public static final String CREATE_BUILDER_TIME_KEY = "createBuilderTime";
    public static final String INIT_WEB_VIEW_TIME_KEY = "initWebViewTime";
    public static final String INIT_PLUGIN_ENGINE_TIME_KEY = "initPluginEngineTime";
    public static final String BUILD_WEB_VIEW_TIME_KEY = "buildWebViewTime";
    public static final String BIND_WEB_VIEW_CLIENT_TIME_KEY = "bindWebViewClientTime";
    public static final String BIND_WEB_CHROME_CLIENT_TIME_KEY = "bindWebChromeClientTime";
    public static final String WEB_VIEW_GET_KEY_TIME_KEY = "webViewGetKeyTime";
    public static final String PAGE_CLICK_TIME_KEY = "pageClickTime";
    public static final String PAGE_END_TIME_KEY = "pageEndTime";
    public static final String PAGE_FINISH_TIME_KEY = "pageFinishTime";
    public static final String PAGE_START_TIME_KEY = "pageStartTime";
    public static final String PRE_GET_KEY_KEY = "pre_get_key";
    public static final String PRE_INIT_WEBVIEW_PLUGIN_KEY = "pre_init_webview_plugin";
    public static final String START_LOAD_URL_TIME_KEY = "startLoadUrlTime";
    public static final String URL_KEY = "url";
    public static final String WEBVIEW_BACK_COLOR_KEY = "webview_back_color";
    public static final String WEBVIEW_CLOSE_VIEW_KEY = "webview_close_view";
    public static final String WEBVIEW_CONTENT_SIZE_KEY = "webview_content_size";
    public static final String WEBVIEW_COOKIES_KEY = "webview_cookies";
    public static final String WEBVIEW_HIDE_PROGRESS_KEY = "webview_hide_progress";
    public static final String WEBVIEW_IMMERSIVE_KEY = "webview_immersive";
    public static final String WEBVIEW_LANDSAPCE_KEY = "webview_landspace";
    public static final String WEBVIEW_LEFT_NAME_KEY = "webview_left_name";
    public static final String WEBVIEW_NO_TITLE_KEY = "window_no_title";
    public static final String WEBVIEW_SHOW_LOADING_KEY = "webview_show_loading";
    public static final String WEBVIEW_TITLE_KEY = "webview_title";
    /**
     * The web-prefixed time keys are separate strings from their unprefixed counterparts, for
     * example "webPageStartTime" versus "pageStartTime", so a value put under one is not found
     * under the other.
     */
    public static final String WEB_CREATE_BUILDER_TIME_KEY = "webCreateBuilderTime";
    public static final String WEB_PAGE_CLICK_TIME_KEY = "webPageClickTime";
    public static final String WEB_PAGE_END_TIME_KEY = "webPageEndTime";
    public static final String WEB_PAGE_KEY = "web_page";
    public static final String WEB_PAGE_START_TIME_KEY = "webPageStartTime";
    public static final String WEB_START_LOAD_URL_TIME_KEY = "webStartLoadUrlTime";
    public static final String WEB_VIEW_ACTIVITY_ON_CREATE_TIME_KEY = "webViewActivityOnCreateTime";
    public static final String WEB_VIEW_FAST_ENV_ID = "webViewFastEnvID";
    public static final String WEB_VIEW_IS_HELPER_PAGE = "webViewIsHelperPage";
    public static final String WEB_VIEW_OPEN_FAST_ENV = "webViewOpenFastEnv";
    public static final String WEB_VIEW_PRE_INIT_TIME_KEY = "webViewPreInitTime";
    public static final String WEEX_WIDTH_KEY = "weex_width";
    /**
     * These state values are public static but not final. Any code can reassign them at runtime,
     * and because they are not compile-time constants they cannot serve as switch case labels. As
     * declared, they run from 0 to 5.
     */
    public static int stateFive = 5;
    public static int stateFour = 4;
    public static int stateNone = 0;
    public static int stateOne = 1;
    public static int stateThree = 3;
    public static int stateTwo = 2;

    /**
     * Interface fields are implicitly public static final. Each value is a single power of two, so
     * flags combine with bitwise OR and are tested with AND: flag2 | flag8 is 10, (10 & flag8) !=
     * 0 and (10 & flag4) == 0.
     */
    public interface FeatureFlags {
        public static final long flag1 = 1;
        public static final long flag1024 = 1024;
        public static final long flag128 = 128;
        public static final long flag16 = 16;
        public static final long flag16384 = 16384;
        public static final long flag2 = 2;
        public static final long flag2048 = 2048;
        public static final long flag256 = 256;
        public static final long flag32 = 32;
        public static final long flag4 = 4;
        public static final long flag4096 = 4096;
        public static final long flag64 = 64;
        public static final long flag8 = 8;
        /**
         * All the flags are longs, so they fit a 64-bit mask; the largest, 16384, is bit 14.
         */
        public static final long flag8192 = 8192;
    }
}
