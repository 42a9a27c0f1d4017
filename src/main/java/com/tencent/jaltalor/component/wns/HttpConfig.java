/*
 * Mutable settings for one HTTP call: the target URL, the GET or POST method (GET by default), a
 * 15000 ms timeout, a UTF-8 charset and a header map.
 */
package com.tencent.jaltalor.component.wns;

import java.util.HashMap;

public class HttpConfig {

    public static final String METHOD_GET = "GET";
    public static final String METHOD_POST = "POST";

    public int timeoutMs = 15000;
    public String charset = "UTF-8";
    public String url;

    public String method = METHOD_GET;
    HashMap<String, String> headers = new HashMap<>();


}
