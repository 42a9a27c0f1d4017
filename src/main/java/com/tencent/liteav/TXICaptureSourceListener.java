/*
 * Receives capture callbacks: a SurfaceTexture on creation, each captured TXSVFrame, and
 * destruction.
 */
package com.tencent.liteav;

import android.graphics.SurfaceTexture;

import com.tencent.liteav.basic.structs.TXSVFrame;

public interface TXICaptureSourceListener {
    public void onCaptureFrame(TXSVFrame frame);

    public void onCaptureCreate(SurfaceTexture surface);

    public void onCaptureDestroy();

}
