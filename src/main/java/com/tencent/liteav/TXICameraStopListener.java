/*
 * One-method callback, registered through TXICaptureSource.setCameraStopListener, with a
 * no-argument stop().
 */
package com.tencent.liteav;

public interface TXICameraStopListener {
    void stop();
}
