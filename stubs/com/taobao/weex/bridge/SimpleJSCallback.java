// Stand-in for Weex's SimpleJSCallback (com.taobao.weex, not served here): a callback by instance and callback id.
// Without a JS runtime an answer reaches no page; a callback that is not kept alive answers once.
package com.taobao.weex.bridge;

public class SimpleJSCallback implements JSCallback {
    final String instanceId;
    final String callbackId;
    private boolean invoked;

    public SimpleJSCallback(String instanceId, String callbackId) {
        this.instanceId = instanceId;
        this.callbackId = callbackId;
    }

    @Override
    public void invoke(Object data) {
        invoked = true;
    }

    @Override
    public void invokeAndKeepAlive(Object data) {
    }
}
