/*
 * Public-field holder pairing type, version and flags with a LiveEncodeConfig.
 */
package com.tencent.jaltalor.live.data.model;

public class LiveConfigHolder {
    public int type;
    public int version;
    public int flags;
    public LiveEncodeConfig config;
}
