/*
 * Holds the plain result of one call: HTTP status, WNS code and sub-code, message, content length,
 * headers and body. toString prints the first five and leaves headers and body out.
 */
package com.tencent.jaltalor.component.wns;

import java.util.List;
import java.util.Map;

public class WnsResult {
    public int httpCode; //http状态码
    public int wnsCode;  //wns框架返回码
    public int wnsSubCode;  //wns框架子返回码
    public String wnsMsg; //wns异常消息
    public int contentLength; //响应消息中content长度
    public Map<String, List<String>> responseHeaders;
    public String responseBody;

    @Override
    public String toString() {
        return "httpCode=" + httpCode + ",wnsCode=" + wnsCode + ",wnsSubCode=" + wnsSubCode
                + ",wnsMsg=" + wnsMsg + ",contentLen=" + contentLength;
    }
}
