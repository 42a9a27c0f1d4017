// Stand-in for Weex's WXRequest (com.taobao.weex, not served here).
package com.taobao.weex.common;

import java.util.Map;

public class WXRequest {
    public String url;
    public String method;
    public String body;
    public Map<String, String> paramMap;
    public int timeoutMs;
    public String instanceId;
}
