package com.tencent.liveassistant.webview.adapter;

import app.media.LiveLog;
import web.bridge.Logger;

/**
 * Forwards each log level to the matching LiveLog method, with the tag unchanged.
 */
public class WebViewLogger implements Logger {
    @Override
    public void d(String tag, String message) {
        LiveLog.debug(tag, message);
    }

    @Override
    public void e(String tag, String message) {
        LiveLog.error(tag, message);
    }

    @Override
    public void i(String tag, String message) {
        LiveLog.info(tag, message);
    }

    @Override
    public void v(String tag, String message) {
        LiveLog.verbose(tag, message);
    }

    @Override
    public void w(String tag, String message) {
        LiveLog.warn(tag, message);
    }
}
