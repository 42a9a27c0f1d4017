/*
 * Callbacks for local screen recording: capture started, and frame updated.
 */
package com.tencent.liveassistant.util;

/**
 * 本地录屏状态回调
 */
public interface CaptureStateListener {
    void onCaptureStarted();

    void onFrameUpdate();
}
