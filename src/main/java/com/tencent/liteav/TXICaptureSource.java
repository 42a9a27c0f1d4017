/*
 * Declares what a camera capture source offers: start and stop of capture and audio recording,
 * zoom, exposure, flash, mirroring, rotation, orientation and size settings, access to its EGL
 * context, and rendering of frames. Frame and surface events go to a TXICaptureSourceListener,
 * while zoom and stop events go to the separate camera listeners.
 */
package com.tencent.liteav;

import com.tencent.liteav.basic.listener.TXINotifyListener;
import com.tencent.liteav.basic.structs.TXSVFrame;

import java.util.List;

import javax.microedition.khronos.egl.EGLContext;

public interface TXICaptureSource {

    public void start();

    public void stop(boolean stopRecordAudio);

    public boolean isCapturing();

    /**
     * Returns a boolean so callers can tell whether the zoom request was accepted.
     */
    public boolean setZoom(int zoomValue);

    public int getZoom();  // 获取当前变焦倍数

    public int getMaxZoom();  // 获取最大变焦倍数

    public List<Integer> getZoomRatios();  // 获取多级变焦的值

    public void setExposureCompensation(float value);  // 设置曝光

    public EGLContext getGLContext();

    public void setListener(TXICaptureSourceListener listener);

    public void setNotifyListener(TXINotifyListener listener);

    /**
     * Gives callers a way to queue work on the source's GL thread.
     */
    public void runOnGLThread(Runnable r);

    public void startCapture();

    public void stopCapture();

    public void setRenderRotation(int rotation);

    public void setCaptureOrientation(int screenOrientation);

    public void setVideoEncSize(int videoWidth, int videoHeight);

    /**
     * Returns a boolean so callers can tell whether the flash request was accepted.
     */
    public boolean turnOnFlashLight(boolean bTurnOn);

    public boolean isFlashLightOn();

    public void setMirror(boolean isMirror);

    public void setCameraStatusListener(TXICameraStatusListener cameraListener);

    public void setCameraStopListener(TXICameraStopListener cameraStopListener);

    public void setVideoResolution(int resolution);

    public void refreshCapture(boolean enableAudioRecord);

    public void delayRecordAudio(boolean bDelay);

    public void render(TXSVFrame frame);
}
