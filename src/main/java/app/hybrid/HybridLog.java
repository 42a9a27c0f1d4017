/*
 * Static logging helpers that forward each tagged message to one Logger at the matching level.
 */
package app.hybrid;

import web.bridge.Logger;

public class HybridLog {

    /**
     * Read once at class load, so a logger changed later is not seen.
     */
    private static Logger logger = HybridAccess.getLogger();

    public static void debug(String tag, String msg) {
        logger.logDebug(tag, msg);
    }

    public static void error(String tag, String msg) {
        logger.logError(tag, msg);
    }

    public static void info(String tag, String msg) {
        logger.logInfo(tag, msg);
    }

    public static void warn(String tag, String msg) {
        logger.logWarn(tag, msg);
    }
}
