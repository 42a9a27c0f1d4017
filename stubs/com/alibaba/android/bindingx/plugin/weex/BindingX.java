// Stand-in for BindingX's Weex plugin (com.alibaba.android.bindingx, needs the Weex runtime, which isn't here):
// registers the "binding" module a Weex page asks for; without a runtime no expression is ever bound.
package com.alibaba.android.bindingx.plugin.weex;

import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.common.WXException;
import com.taobao.weex.common.WXModule;

public class BindingX {
    public static class WXBindingXModule extends WXModule {
    }

    public static void register() throws WXException {
        WXSDKEngine.registerModule("binding", WXBindingXModule.class);
    }
}
