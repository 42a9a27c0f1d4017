// Stand-in for Weex's WXImageQuality (com.taobao.weex, not served here).
package com.taobao.weex.dom;

public enum WXImageQuality {
    ORIGINAL, LOW, NORMAL, HIGH, AUTO
}
