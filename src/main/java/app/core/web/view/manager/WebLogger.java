/*
 * Forwards debug, error, info and warn messages unchanged to the logger that HybridAccess returns,
 * fetched once when the class is initialized.
 */
package app.core.web.view.manager;

import app.hybrid.HybridAccess;
import web.bridge.Logger;

public class WebLogger {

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
