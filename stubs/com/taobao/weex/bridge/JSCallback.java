// Stand-in for Weex's JSCallback (com.taobao.weex, not served here): a page's callback handed to a module.
package com.taobao.weex.bridge;

public interface JSCallback {
    void invoke(Object data);

    void invokeAndKeepAlive(Object data);
}
