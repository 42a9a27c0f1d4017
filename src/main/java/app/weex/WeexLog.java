/*
 * Routes Weex log calls to the logger obtained from HybridAccess. Each one-letter method forwards
 * to its long-named counterpart, which calls the matching logger level.
 */
package app.weex;

import app.hybrid.HybridAccess;
import web.bridge.Logger;

public final class WeexLog {

    /**
     * Read once during class initialization, so HybridAccess must be able to supply a logger
     * before WeexLog is first used.
     */
    private static final Logger LOGGER = HybridAccess.getLogger();

    private WeexLog() {
    }

    public static void debug(String tag, String msg) {
        LOGGER.d(tag, msg);
    }

    public static void error(String tag, String msg) {
        LOGGER.e(tag, msg);
    }

    public static void info(String tag, String msg) {
        LOGGER.i(tag, msg);
    }

    public static void verbose(String tag, String msg) {
        LOGGER.v(tag, msg);
    }

    public static void warn(String tag, String msg) {
        LOGGER.w(tag, msg);
    }

    // 短名：d/i/w/e/v 同上
    public static void d(String tag, String msg) {
        debug(tag, msg);
    }

    public static void i(String tag, String msg) {
        info(tag, msg);
    }

    public static void w(String tag, String msg) {
        warn(tag, msg);
    }

    public static void e(String tag, String msg) {
        error(tag, msg);
    }

    public static void v(String tag, String msg) {
        verbose(tag, msg);
    }

}
