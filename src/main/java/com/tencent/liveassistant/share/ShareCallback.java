/*
 * Receives a WxShareStruct once its thumbnail download has finished or failed.
 */
package com.tencent.liveassistant.share;

public interface ShareCallback {
    void onReady(WxShareStruct struct);
}
