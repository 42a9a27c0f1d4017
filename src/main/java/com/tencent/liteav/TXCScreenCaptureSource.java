/*
 * Wraps a screen-capture engine as a capture source. The constructor derives the capture size from
 * the push config. start and stop drive the engine. The engine then calls back with its GL
 * context, with each frame and on teardown. Every callback first drains the pending render-task
 * queue. For a successful frame, the encode size is swapped to match the frame's orientation, and
 * the frame is wrapped with a crop rectangle and passed to the listener. Most camera-oriented
 * methods return fixed values or do nothing.
 */
package com.tencent.liteav;

import android.content.Context;

import com.tencent.liteav.basic.listener.TXINotifyListener;
import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.liteav.basic.structs.TXSVFrame;
import com.tencent.liteav.basic.util.TXCSystemUtil;
import com.tencent.liteav.screencapture.TXCScreenCapture;
import com.tencent.liteav.screencapture.TXIScreenCaptureListener;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import javax.microedition.khronos.egl.EGLContext;

public class TXCScreenCaptureSource implements TXIScreenCaptureListener, TXICaptureSource {
    private static final String          TAG = TXCScreenCaptureSource.class.getSimpleName();

    private TXCScreenCapture             mScreenCapture;
    private EGLContext                   mScreenEGLContext;
    private TXICaptureSourceListener     mListener;
    /**
     * Pending tasks are drained on the engine's callbacks; every access to the queue locks on the
     * queue itself.
     */
    private final Queue<Runnable>        mRenderTask;

    /**
     * Capture size requested from the engine in start, fixed by the constructor.
     */
    private int mWidth;
    private int mHeight;
    private int mFps;

    /**
     * Encode size starts as the config size and is later reassigned by updateEncSize or
     * setVideoEncSize.
     */
    private int mEncWidth;
    private int mEncHeight;
    
    public TXCScreenCaptureSource(Context context, TXCLivePushConfig config) {
        mScreenCapture = null;
        mScreenEGLContext = null;
        mRenderTask = new LinkedList<Runnable>();

        mScreenCapture = new TXCScreenCapture(context, config.mEnableScreenCaptureAutoRotate);
        mScreenCapture.setListener(this);

        // The return value of updateResolution decides whether the capture size is laid out
        // landscape or portrait.
        boolean bLandscape = config.updateResolution() ? true : false;

        mFps = config.fps;
        // If both config sides fit within 1280, a fixed 1280x720 or 720x1280 is used; for example,
        // 720x1280 portrait stays 720x1280. Otherwise the config sides are reordered, so 1920x1080
        // landscape gives width 1920 and height 1080.
        if (config.width <= 1280 && config.height <= 1280) {
            mWidth  = bLandscape ? 1280 : 720;
            mHeight = bLandscape ? 720 : 1280;
        } else {
            mWidth  = bLandscape ? Math.max(config.width, config.height) : Math.min(config.width, config.height);
            mHeight = bLandscape ? Math.min(config.width, config.height) : Math.max(config.width, config.height);
        }

        mEncWidth  = config.width;
        mEncHeight = config.height;
    }

    /**
     * Runs at most one task per call and returns whether it ran one, so callers loop until false.
     * The task runs after the lock is released, so it never runs while holding the queue lock.
     */
    private boolean runAll(Queue<Runnable> queue) {
        Runnable runnable;
        synchronized (queue) {
            if (queue.isEmpty()) {
                return false;
            } else {
                runnable = queue.poll();
            }
        }
        if (runnable == null) {
            return false;
        }
        runnable.run();
        return true;
    }

    /**
     * Swaps the encode sides when they disagree with the frame orientation; for example, encode
     * 1280x720 with a portrait frame becomes 720x1280. Square sizes are never swapped.
     */
    private void updateEncSize(boolean isPortrait) {
        if (isPortrait && mEncWidth > mEncHeight) {
            setVideoEncSize(mEncHeight, mEncWidth);
        } else if (!isPortrait && mEncWidth < mEncHeight) {
            setVideoEncSize(mEncHeight, mEncWidth);
        }
    }

    /**
    * override methods of TXICaptureSource
    */
    @Override
    public void start() {
        mScreenCapture.start(mWidth, mHeight, this.mFps);
        mScreenCapture.enable(true);
    }

    @Override
    public void stop(boolean clearLastFrame) {
        mScreenCapture.stop(null);
        mScreenCapture.enable(false);
    }

    @Override
    public void startCapture() {
        mScreenCapture.enable(true);
    }

    @Override
    public void stopCapture() {
        mScreenCapture.enable(false);
    }

    @Override
    public boolean isCapturing() {
        return true;
    }

    @Override
    public void refreshCapture(boolean isStart) {

    }

    @Override
    public void runOnGLThread(Runnable runnable) {
        if (mScreenCapture != null) {
            // Posting is skipped if there is no engine.
            mScreenCapture.post(runnable);
        }
    }

    @Override
    public void render(TXSVFrame frame) {
    }

    @Override
    public void setListener(TXICaptureSourceListener listener) {
        mListener = listener;
    }

    @Override
    public void setCaptureOrientation(int rotation) {

    }

    @Override
    public void setVideoResolution(int resolution) {

    }

    @Override
    public void setMirror(boolean bMirror) {

    }

    @Override
    public boolean isFlashLightOn() {
        return false;
    }

    @Override
    public boolean turnOnFlashLight(boolean torch) {
        return false;
    }

    @Override
    public void setRenderRotation(int rotation) {

    }

    @Override
    public int getZoom() {
        return 0;
    }

    @Override
    public boolean setZoom(int level) {
        return false;
    }

    @Override
    public int getMaxZoom() {
        return 0;
    }

    @Override
    public List<Integer> getZoomRatios() {
        return null;
    }

    @Override
    public void setExposureCompensation(float value) {
    }

    @Override
    public void setNotifyListener(TXINotifyListener listener) {
        if (mScreenCapture != null) {
            mScreenCapture.setNotifyListener(listener);
        }
    }

    @Override
    public void setCameraStatusListener(TXICameraStatusListener listener) {

    }

    @Override
    public void setCameraStopListener(TXICameraStopListener listener) {

    }

    @Override
    public void delayRecordAudio(boolean bDelay) {

    }

    @Override
    public void setVideoEncSize(int width, int height) {
        mEncWidth = width;
        mEncHeight = height;
    }

    /**
     * 获取分享的OpenGL Context
     *
     * @return OpenGL 上下文
     */
    @Override
    public EGLContext getGLContext() {
        // Null until onStartResult reports success, and null again after a failed start.
        return mScreenEGLContext;
    }

    @Override
    public void onStartResult(int result, EGLContext mEGLContext) {
        // A result of 0 means success; any other value clears the stored context.
        if (0 == result) {
            mScreenEGLContext = mEGLContext;
        } else {
            mScreenEGLContext = null;
            TXCLog.e(TAG, "Start screen capture failed");
        }
    }

    @Override
    public void onScreenCaptureDestory(Object mEGLContext) {
        // Queued tasks finish before the listener hears of the teardown.
        while (runAll(mRenderTask)) {
            // drain pending render tasks
        }

        if (mListener != null) {
            mListener.onCaptureDestroy();
        }
    }

    @Override
    public void onScreenCaptureFrame(int result, int mTexture, int mWidth, int mHeight, long presentationTime) {
        // Queued tasks run before the new frame is delivered.
        while (runAll(mRenderTask)) {
            // drain pending render tasks
        }

        if (0 == result) {
            if(mListener != null) {
                // The parameters shadow the capture-size fields and hold this frame's size; a
                // frame counts as portrait only when its width is less than its height.
                updateEncSize(mWidth < mHeight);

                TXSVFrame frame = new TXSVFrame();

                frame.width       = mWidth;
                frame.height      = mHeight;
                frame.encWidth    = mEncWidth;
                frame.encHeight   = mEncHeight;
                frame.textureId   = mTexture;
                frame.textureType = 0;
                frame.angle       = 0;
                // The crop rectangle is computed from the frame size and the encode size chosen
                // just above.
                frame.cropRect    = TXCSystemUtil.cropTexture(frame.width, frame.height, frame.encWidth, frame.encHeight);

                mListener.onCaptureFrame(frame);
            }
        } else {
            // A failed frame is logged and not delivered.
            TXCLog.e(TAG, "onScreenCaptureFrame failed");
        }
    }
}
