/*
 * Passes each web-layer log call to LiveLog at the matching level, with the tag and message
 * unchanged.
 */
package com.tencent.liveassistant.webview.adapter;

import app.media.LiveLog;
import web.bridge.Logger;

/**
 * Holds no state, so any number of instances behave the same.
 */
public class WebViewLogger implements Logger {
    @Override
    public void logDebug(String tag, String message) {
        LiveLog.debug(tag, message);
    }

    @Override
    public void logError(String tag, String message) {
        LiveLog.error(tag, message);
    }

    @Override
    public void logInfo(String tag, String message) {
        LiveLog.info(tag, message);
    }

    @Override
    public void logVerbose(String tag, String message) {
        LiveLog.verbose(tag, message);
    }

    @Override
    public void logWarn(String tag, String message) {
        LiveLog.warn(tag, message);
    }
}
