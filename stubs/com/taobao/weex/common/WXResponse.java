// Stand-in for Weex's WXResponse (com.taobao.weex, not served here).
package com.taobao.weex.common;

import java.util.Map;

public class WXResponse {
    public String statusCode;
    public String data;
    public byte[] originalData;
    public String errorCode;
    public String errorMsg;
    public String toastMsg;
    public Map<String, Object> extendParams;
    public boolean isCache;
    public long connectTime;
}
