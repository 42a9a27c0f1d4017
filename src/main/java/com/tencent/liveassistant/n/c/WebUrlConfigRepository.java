package com.tencent.liveassistant.n.c;

import f.a.b0;

import java.util.HashMap;

public interface WebUrlConfigRepository {

    /**
     * Synchronous, unlike getWebUrlConfig, so callers get a value without subscribing.
     */
    HashMap<String, HashMap<String, String>> getDefaultWebUrlConfig();

    b0<HashMap<String, HashMap<String, String>>> getWebUrlConfig();
}
