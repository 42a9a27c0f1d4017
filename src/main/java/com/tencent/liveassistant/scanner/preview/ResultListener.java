/*
 * Callback pair for one scan: onResult receives a success, onError the failure.
 */
package com.tencent.liveassistant.scanner.preview;

import com.tencent.liveassistant.scanner.ScanResult;

/**
 * 扫码结果回调接口
 */
public interface ResultListener {
    void onResult(ScanResult result);

    void onError(Exception error);
}
