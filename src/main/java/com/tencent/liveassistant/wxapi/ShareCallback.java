/*
 * Receives a share request's outcome: success, cancellation, or an error code with text.
 */
package com.tencent.liveassistant.wxapi;

public interface ShareCallback
{
    void onSuccess();

    void onCancel();

    void onError(int errCode, String errStr);
}
