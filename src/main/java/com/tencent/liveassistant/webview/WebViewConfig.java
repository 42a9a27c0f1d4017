/*
 * Holds a nested constant interface exposing a single default long value of 1.
 */
package com.tencent.liveassistant.webview;

public class WebViewConfig {
    public interface DefaultValues {
        long DEFAULT_VALUE = 1L;
    }
}
