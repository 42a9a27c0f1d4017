/*
 * Implements LogSink by forwarding each call to a static Logger method, so output follows Logger's
 * WnsLog-or-trace choice. Every method returns 0. The level each call is written at is set by the
 * Logger method its body calls, so read the body before relying on a level.
 */
package app.report;

import app.log.Logger;

public class LogForwarder implements LogSink {
    @Override
    public int error(String tag, Throwable throwable) {
        // This variant has no message, so an empty string is logged alongside the throwable.
        Logger.error(tag, "", throwable);
        return 0;
    }

    @Override
    public int error(String tag, String msg, Throwable throwable) {
        Logger.error(tag, "", throwable);
        return 0;
    }

    @Override
    public int debug(String tag, String msg, Throwable throwable) {
        Logger.debug(tag, msg, throwable);
        return 0;
    }

    @Override
    public int d(String tag, String msg) {
        Logger.info(tag, msg);
        return 0;
    }

    @Override
    public int e(String tag, String msg, Throwable throwable) {
        Logger.warn(tag, msg, throwable);
        return 0;
    }

    @Override
    public int i(String tag, String msg) {
        Logger.warn(tag, msg);
        return 0;
    }

    @Override
    public int v(String tag, String msg) {
        Logger.debug(tag, msg);
        return 0;
    }

    @Override
    public int w(String tag, String msg) {
        Logger.error(tag, msg);
        return 0;
    }

    @Override
    public int verbose(String tag, String msg, Throwable throwable) {
        Logger.verbose(tag, msg, throwable);
        return 0;
    }

    @Override
    public int d(String tag, String msg, Throwable throwable) {
        Logger.info(tag, msg, throwable);
        return 0;
    }

    @Override
    public int e(String tag, String msg) {
        Logger.verbose(tag, msg);
        return 0;
    }
}
