// Stand-in for Weex's WXRenderStrategy (com.taobao.weex, not served here).
package com.taobao.weex.common;

public enum WXRenderStrategy {
    APPEND_ASYNC, APPEND_ONCE
}
