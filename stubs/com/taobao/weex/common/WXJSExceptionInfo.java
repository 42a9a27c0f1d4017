// Stand-in for Weex's WXJSExceptionInfo (com.taobao.weex, not served here).
package com.taobao.weex.common;

public class WXJSExceptionInfo {
    public String instanceId;
    public String bundleUrl;
    public String errCode;
    public String exception;

    @Override
    public String toString() {
        return "instanceId:" + instanceId + " bundleUrl:" + bundleUrl + " errCode:" + errCode + " exception:" + exception;
    }
}
