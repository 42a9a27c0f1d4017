/*
 * Serializable holder of stream names and encode, report and retry settings. Its string fields
 * start as "" rather than null, and its numeric fields start at fixed defaults.
 */
package com.tencent.jaltalor.live.data.model;

import java.io.Serializable;

/**
 *
 * <p>video encode config
 */
public class LiveEncodeConfig implements Serializable {

    public String streamName = "";
    public String roomUrl = "";
    public String deviceModel = "";
    public int minFrameRate = 10;
    public int maxFrameRate = 10;
    public int qualityLevel = 95;
    public int keyFrameInterval = 3;
    public long reportIntervalMs = 5000L;
    public int retryCount = 3;
    public int timeoutSec = 11;
    public int heartbeatInterval = 5;
    public int maxRetryCount = 11;
}
