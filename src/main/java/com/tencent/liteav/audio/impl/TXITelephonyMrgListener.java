/*
 * Receives call-state codes forwarded by TXCTelephonyMgr from the system listener.
 */
package com.tencent.liteav.audio.impl;

public interface TXITelephonyMrgListener
{
    void onCallStateChanged(int callState);
}
