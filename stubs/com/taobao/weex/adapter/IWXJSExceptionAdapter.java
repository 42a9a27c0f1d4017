// Stand-in for Weex's IWXJSExceptionAdapter (com.taobao.weex, not served here): receives a page's script errors.
package com.taobao.weex.adapter;

import com.taobao.weex.common.WXJSExceptionInfo;

public interface IWXJSExceptionAdapter {
    void onJSException(WXJSExceptionInfo exception);
}
