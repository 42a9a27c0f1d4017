/*
 * Callback that receives headset state as a single boolean, pluged.
 */
package com.tencent.liteav.audio.impl;

public interface TXIHeadsetMgrListener
{
    void OnHeadsetState(boolean pluged);
}
