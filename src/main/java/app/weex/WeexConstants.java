/*
 * Collects the string keys and integer codes shared by the Weex layer, on top of the keys
 * inherited from WebPerfKeys. These cover module registration names, the user-agent option key, a
 * width key, downgrade codes with their error and page keys, and the cache and
 * framework-initialized flags.
 */
package app.weex;

import app.hybrid.WebPerfKeys;

public class WeexConstants extends WebPerfKeys {

    public interface UserAgentKeys {
        /**
         * WeexInitializer passes the host user agent to the engine as a custom option under this
         * key.
         */
        String USER_AGENT_KEY = "userAgent";
    }

    public interface ModuleNames {
        String MODULE_JSBRIDGE = "jsbridge";
        String MODULE_DATA_FETCH = "dataFetch";
        String MODULE_LOG = "log";
        String MODULE_GCANVAS = "gcanvas";
    }

    public static final String WEEX_WIDTH_KEY = "weex_width";

    public static final int DOWNGRADE_CODE = 25;
    public static final int DOWNGRADE_SUB_CODE = 26;
    public static final String ERROR_CODE_KEY = "errorCode";
    public static final String ERROR_MSG_KEY = "errorMsg";

    public static final String DOWNGRADE_PAGE_ID_KEY = "downgrade_page_id";
    public static final String DOWNGRADE_PAGE_URL_KEY = "downgrade_page_url";

    /**
     * Whether to use cache or not
     */
    public static final String USE_CACHE_KEY = "weexUseCache";

    /**
     * Whether js framework initialize or not
     */
    public static final String JS_FRAMEWORK_INITIALIZED_KEY = "weexJsFrameworkInitialized";
}
