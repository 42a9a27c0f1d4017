package com.tencent.vas.component.webview.nativeComponent;

import org.json.JSONObject;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * One native component placed over the page: where it sits (aspectInfo) and what it shows
 * (content). New items get a generated id the page uses to update or remove them.
 */
public class ComponentItem {
    private static final AtomicInteger SEQUENCE = new AtomicInteger(0);

    private final String id;
    public JSONObject aspectInfo;
    public JSONObject content;

    public ComponentItem(JSONObject aspectInfo, JSONObject content) {
        this("nc_" + SEQUENCE.incrementAndGet(), aspectInfo, content);
    }

    public ComponentItem(String id, JSONObject aspectInfo, JSONObject content) {
        this.id = id;
        this.aspectInfo = aspectInfo;
        this.content = content;
    }

    public String getId() {
        return id;
    }
}
