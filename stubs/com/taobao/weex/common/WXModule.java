// Stand-in for Weex's WXModule (com.taobao.weex, not served here): base of a native module a page calls.
package com.taobao.weex.common;

import com.taobao.weex.WXSDKInstance;

public abstract class WXModule {
    public WXSDKInstance mWXSDKInstance;
}
