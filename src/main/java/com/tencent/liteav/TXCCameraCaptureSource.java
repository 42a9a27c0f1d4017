/*
 * Drives a camera capturer and previews its output in a texture view inside a container view,
 * forwarding each camera texture to a capture listener as a frame. start() shows the view,
 * registers this object as the view's listener and queues startCapture; both that path and
 * onSurfaceTextureAvailable end in the private startCapture(SurfaceTexture), which opens the
 * camera once and wires up the view. The view then calls onTextureProcess for each camera texture,
 * and render() draws processed frames back into it. Rotation, orientation and mirror changes are
 * queued onto the view's draw thread, and two-finger pinches are turned into zoom index steps.
 */
package com.tencent.liteav;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.tencent.liteav.audio.TXCAudioRecorder;
import com.tencent.liteav.basic.listener.TXINotifyListener;
import com.tencent.liteav.basic.structs.TXSVFrame;
import com.tencent.liteav.basic.util.TXCSystemUtil;
import com.tencent.liteav.capturer.TXCCameraCapturer;
import com.tencent.liteav.renderer.TXCTextureView;
import com.tencent.liteav.renderer.TXIVideoRenderListener;
import com.tencent.liteav.renderer.TXIVideoRenderTextureListener;
import com.tencent.rtmp.TXLog;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.lang.ref.WeakReference;
import java.util.List;

import javax.microedition.khronos.egl.EGLContext;

public class TXCCameraCaptureSource
        implements TXICaptureSource, TXINotifyListener, TXIVideoRenderListener, TXIVideoRenderTextureListener, TXCloudVideoView.OnTouchEventListener {
    private final String TAG = "TXCCameraCaptureSource";
    private ScaleGestureDetector mScaleGestureDetector;
    private TXCLivePushConfig mConfig;
    private TXCCameraCapturer mCameraCapturer = null;

    private TXCTextureView mVideoView;
    private TXCloudVideoView mContainerView;
    private TXICaptureSourceListener mListener;
    private TXICameraStopListener mCameraStopListener;
    /**
     * Weak, so the notify target is not kept alive by this source; set by setNotifyListener and
     * passed as the reference itself to TXCSystemUtil.notifyEvent.
     */
    WeakReference<TXINotifyListener> mNotifyListener;
    /**
     * Set true only when the capturer's startCapture returns 0 and cleared by stopCapture or a
     * failed reopen; it stops startCapture(SurfaceTexture) from opening the camera twice.
     */
    private boolean mCapturing;
    private Context mContext;
    private Handler mMainHandler = null;
    /**
     * Render rotation passed to renderTexture; it is written only inside the runnable queued by
     * resetRotation.
     */
    private int mRotation = 0;
    /**
     * Used only by render() in energy-saving mode; otherwise the view's current width and height
     * are used.
     */
    private int mViewRenderWidth = 0;
    private int mViewRenderHeight = 0;
    private boolean mDelayRecordAudio = false;          // 是否启动延时录音功能
    private boolean mEnableEnergySavingMode = false;    // 是否开启节能渲染模式
    /**
     * -1 means no change pending; a setter stores the value here and the draw-thread runnable in
     * resetRotation applies it and resets it to -1.
     */
    private int mRenderRotationReadyChange = -1;        // 准备设置的渲染角度
    private int mCameraOrientationReadyChange = -1;     // 准备设置的采集角度
    private TXICameraStatusListener mTXICameraStatusListener;

    /**
     * 构造函数给出Context，和配置参数
     * <p>
     *
     * @param context       上下文对象，由外部设置
     * @param cfg           推流配置参数
     * @param txCloudVideoView  渲染View
     */
    public TXCCameraCaptureSource(Context context, TXCLivePushConfig cfg, TXCloudVideoView txCloudVideoView) {
        // Created first so the zoom index from the copied config can be applied to it below.
        mCameraCapturer = new TXCCameraCapturer();

        try {
            // 这里如果传进来一个外部的config，外部的config其中一些参数的改变，会事实改变该组件的行为，可能会出现异常。
            mConfig = (TXCLivePushConfig) cfg.clone();
        } catch (CloneNotSupportedException e) {
            // If cloning fails, a default config is used, so none of the caller's settings apply.
            mConfig = new TXCLivePushConfig();
            e.printStackTrace();
        }

        mCameraCapturer.setZoomIndex(mConfig.cameraZoomIndex);

        mContext = context;
        mMainHandler = new Handler(Looper.getMainLooper());
        mContainerView = txCloudVideoView;
        // Requires the container's video view to be a TXCTextureView, otherwise the cast throws
        // ClassCastException.
        mVideoView = (TXCTextureView) mContainerView.getVideoView();
    }

    /**
     * 选择合适的分辨率
     */
    private int freshCameraResolution() {
        // Maps the config's resolution code to the code handed to the capturer's setResolution;
        // enableHighCapture overrides it, and unlisted codes get the same value, e.g. resolution 6
        // gives 3 and resolution 9 gives 20.
        if (mConfig.enableHighCapture) {
            return 20;
        }
        switch (mConfig.resolution) {
            case 0:
                return 4;
            case 1:
                return 5;
            case 2:
                return 6;
            case 6:
                return 3;
            case 31:
                return 7;
            default:
                return 20;
        }
    }

    /// 修改的数据传入mCameraCapturer生效过程时：
    //1.设置标志位到队列中
    //2.渲染线程执行时优先处理队列中的标志
    private void resetRotation() {
        // Does nothing without a view, and the pending values then wait for a later call; one
        // runnable applies both pending values, so either setter also flushes the other.
        if (mVideoView != null) {
            mVideoView.runOnDraw(new Runnable() {
                @Override
                public void run() {
                    if (mRenderRotationReadyChange != -1) {
                        mRotation = mRenderRotationReadyChange;
                        mRenderRotationReadyChange = -1;
                    }
                    if (mCameraOrientationReadyChange != -1) {
                        mConfig.homeOrientation = mCameraOrientationReadyChange;
                        mCameraCapturer.setHomeOriention(mConfig.homeOrientation);
                        mCameraOrientationReadyChange = -1;
                    }
                }
            });
        }
    }

    /**
     * 设置View尺寸
     *
     * @param renderWidth  宽度
     * @param renderHeight 高度
     */
    private void setViewSize(final int renderWidth, final int renderHeight) {
        // Posted to the main thread and skipped while the view has no surface texture yet.
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mVideoView.getOesSurfaceTexture() != null) {
                    mVideoView.getOesSurfaceTexture().setDefaultBufferSize(renderWidth, renderHeight);
                }
            }
        });
    }

    /**
     * 更新View渲染尺寸：
     * 开启节能模式时，View调成720*1280
     * 其他情况View尺寸维持原状
     */
    private void updateRenderSize() {
        // Only energy-saving mode changes the buffer, to a fixed 720x1280; otherwise the size is
        // left as it is.
        if (mVideoView != null) {
            if (mEnableEnergySavingMode) {
                mViewRenderWidth = 720;
                mViewRenderHeight = 1280;
                setViewSize(mViewRenderWidth, mViewRenderHeight);
            }
        }
    }

    @Override
    public void delayRecordAudio(boolean delayRecordAudio) {
        mDelayRecordAudio = delayRecordAudio;
    }

    @Override
    public EGLContext getGLContext() {
        // Returns the GL context of the view's render thread; mVideoView must be non-null here.
        return mVideoView.getRenderGLContext();
    }


    @Override
    public int getMaxZoom() {
        return mCameraCapturer.getMaxZoom();
    }

    @Override
    public int getZoom() {
        return mCameraCapturer.getZoom();
    }

    /**
     * Looks up the ratio for the current zoom index and divides by 100, e.g. a ratio of 150 gives
     * 1.5; returns 1 when zoom is unsupported or the index is outside the list.
     */
    public float getZoomRate() {
        if (getMaxZoom() > 0) {
            int currentZoom = getZoom();
            List<Integer> zoomlist = getZoomRatios();
            if (zoomlist != null && zoomlist.size() > currentZoom) {
                float currentScale = zoomlist.get(currentZoom) / 100.f;
                return currentScale;
            }
        }
        return 1;
    }

    @Override
    public List<Integer> getZoomRatios() {
        return mCameraCapturer.getZoomRatios();
    }

    @Override
    public boolean isCapturing() {
        return mCapturing;
    }

    @Override
    public boolean isFlashLightOn() {
        return mCameraCapturer.isFlashEnable();
    }

    @Override
    public void onNotifyEvent(int eventId, Bundle param) {
        TXCSystemUtil.notifyEvent(mNotifyListener, eventId, param);
    }

    @Override
    public void onSurfaceTextureAvailable(final SurfaceTexture surfaceTexture) {
        // Camera opening is posted to the main thread, but the listener is called right away on
        // this thread, so onCaptureCreate can run before the camera is open.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                startCapture(surfaceTexture);
            }
        });
        if (mListener != null) {
            mListener.onCaptureCreate(surfaceTexture);
        }
    }

    @Override
    public void onSurfaceTextureDestroy(SurfaceTexture surfaceTexture) {
        if (mListener != null) {
            mListener.onCaptureDestroy();
        }
    }

    @Override
    public int onTextureProcess(int textureId, float[] matrix) {
        if (mListener != null) {
            // A new frame is built for each texture and only when a capture listener is set;
            // without one the texture is not forwarded.
            TXSVFrame frame = new TXSVFrame();

            frame.width = mCameraCapturer.getPreviewWidth();
            frame.height = mCameraCapturer.getPreviewHeight();

            frame.encWidth = mConfig.width;
            frame.encHeight = mConfig.height;

            frame.angle = mCameraCapturer.getAngle();
            // Mirroring is set only for the front camera and only while the config's mirror flag
            // is false.
            frame.mirror = mCameraCapturer.IsFrontCamera() && !mConfig.mirror ? true : false;
            frame.textureId = textureId;
            frame.matrix = matrix;
            frame.textureType = 4;
            // Encoding size follows the capture angle: with a 720x1280 config, angle 0 or 180
            // gives 1280x720 and angle 90 keeps 720x1280.
            if (frame.angle == 0 || frame.angle == 180) {
                frame.encWidth = mConfig.height;
                frame.encHeight = mConfig.width;
            } else {
                frame.encWidth = mConfig.width;
                frame.encHeight = mConfig.height;
            }

            // Crop is computed from the preview size against the config size passed as height then
            // width.
            frame.cropRect = TXCSystemUtil.cropTexture(frame.width, frame.height, mConfig.height, mConfig.width);

            mListener.onCaptureFrame(frame);
        }
        return 0;
    }

    /**
     * 处理点击事件
     *
     * @param event 触摸事件
     * @return  是否消耗
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector exists only when start() ran with touch focus on, which is also the only
        // case in which this handler is registered.
        if (event.getPointerCount() >= 2) {// 多个手指操作，则认为是缩放操作
            mScaleGestureDetector.onTouchEvent(event);
            return true;
        } else if (event.getPointerCount() == 1) {
            if (mContainerView != null && mCameraCapturer != null && mConfig.touchFoucus) {
                //将点击的坐标转换成（0，1）的比例然后传给Camera来对焦
                float x_ratio = event.getX() / mContainerView.getWidth();
                float y_ratio = event.getY() / mContainerView.getHeight();
                mCameraCapturer.setFocusPosition(x_ratio, y_ratio);
            }
            if (mContainerView != null && mConfig.touchFoucus) {
                mContainerView.onTouchFocus((int) event.getX(), (int) event.getY());
            }
            return true;
        }
        return false;
    }

    @Override
    public void refreshCapture(boolean reverseCamera) {
        // The target camera is the last configured one, flipped when reverseCamera is true.
        boolean isOpenFrontCamera = mConfig.frontCamera; // 最后一次设置的结果
        // 当reverseCamera为true，重新计算isOpenFrontCamera的值
        if (reverseCamera) {
            isOpenFrontCamera = !isOpenFrontCamera;
        }

        // Only acts while capturing; otherwise nothing changes, not even the stored frontCamera
        // choice.
        if (mCapturing && mCameraCapturer != null && mVideoView != null) {
            mConfig.frontCamera = isOpenFrontCamera;
            mCameraCapturer.stopCapture();

            if (null != mCameraStopListener) {
                mCameraStopListener.stop();
            }

            // The surface texture is invalidated before the capturer is set up again on the view's
            // current surface texture.
            mVideoView.invalidSurfaceTexture(false);
            mCameraCapturer.setResolution(freshCameraResolution());
            mCameraCapturer.setup(mVideoView.getOesSurfaceTexture());
            // 切换摄像头时重置变焦，否则沿用配置的变焦值
            if (reverseCamera) {
                mCameraCapturer.setZoomIndex(0);
            } else {
                mCameraCapturer.setZoomIndex(mConfig.cameraZoomIndex);
            }

            int result = mCameraCapturer.startCapture(mConfig.frontCamera);

            if (result == 0) {
                mCapturing = true;
                onNotifyEvent(1003, "打开摄像头成功");
            } else {
                mCapturing = false;
                onNotifyEvent(-1301,
                        "打开摄像头失败，请确认摄像头权限是否打开");
            }

            // The view is restarted whether or not the camera opened.
            mVideoView.start();
        }
    }

    @Override
    public void render(TXSVFrame svFrame) {
        // Only frames of texture type 4 are drawn, and only while capturing; energy-saving mode
        // draws at the fixed buffer size.
        if (mCapturing && svFrame.textureType == 4) {
            if (mEnableEnergySavingMode) {
                mVideoView.renderTexture(svFrame.textureId, mViewRenderWidth, mViewRenderHeight,
                        svFrame.mirror, mRotation, svFrame.width, svFrame.height);
            } else {
                mVideoView.renderTexture(svFrame.textureId, mVideoView.getWidth(), mVideoView.getHeight(),
                        svFrame.mirror, mRotation, svFrame.width, svFrame.height);
            }
        }
    }

    @Override
    public void runOnGLThread(Runnable task) {
        mVideoView.runOnDraw(task);
    }

    @Override
    public void setCameraStatusListener(TXICameraStatusListener statusListener) {
        mTXICameraStatusListener = statusListener;
    }

    @Override
    public void setCameraStopListener(TXICameraStopListener cameraStopListener) {
        mCameraStopListener = cameraStopListener;
    }

    @Override
    public void setCaptureOrientation(int orientation) {
        // Stored as pending and applied to the config and capturer on the draw thread by
        // resetRotation.
        mCameraOrientationReadyChange = orientation;
        resetRotation();
    }

    @Override
    public void setExposureCompensation(float value) {
        mCameraCapturer.setExposureCompensation(value);
    }

    @Override
    public void setListener(TXICaptureSourceListener listener) {
        mListener = listener;
    }

    @Override
    public void setMirror(final boolean mirror) {
        // The flag is written inside a draw-thread task, so it takes effect in order with other
        // queued draw work; without a view the call has no effect.
        if (mVideoView != null) {
            mVideoView.runOnDraw(new Runnable() {
                @Override
                public void run() {
                    mConfig.mirror = mirror;
                }
            });
        }
    }

    @Override
    public void setNotifyListener(TXINotifyListener notifyListener) {
        mNotifyListener = new WeakReference<>(notifyListener);
    }

    @Override
    public void setRenderRotation(int rotation) {
        mRenderRotationReadyChange = rotation;
        resetRotation();
    }

    @Override
    public void setVideoEncSize(int encWidth, int encHeight) {
        // Written immediately rather than queued; onTextureProcess reads these values for each
        // later frame.
        mConfig.width = encWidth;
        mConfig.height = encHeight;
    }

    @Override
    public void setVideoResolution(int resolution) {
        // The capturer resolution is recomputed from this only when the camera is reopened by
        // refreshCapture or startCapture.
        mConfig.resolution = resolution;
        mConfig.updateResolution();
    }

    @Override
    public boolean setZoom(int index) {
        if (mConfig != null) {
            // Kept in the config so that a reopen without a camera switch restores this zoom
            // index.
            mConfig.cameraZoomIndex = index;
        }
        return mCameraCapturer.setZoom(index);
    }

    @Override
    public void start() {
        if (mMainHandler != null) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mVideoView != null) {
                        mVideoView.setVisibility(View.VISIBLE);
                    }
                }
            });
        }

        // The listener is registered before capture is queued, so if the surface texture is not
        // ready yet, onSurfaceTextureAvailable opens the camera later; a second attempt is ignored
        // because of mCapturing.
        mVideoView.setListener(this);
        startCapture();
        // Pinch zoom and tap handling are wired up only when touch focus is enabled.
        if (mConfig.touchFoucus) {
            CameraScaleGestureListener gestureListener = new CameraScaleGestureListener();
            mScaleGestureDetector = new ScaleGestureDetector(mContainerView.getContext(), gestureListener);
            mContainerView.setOnTouchEventHandler(this);
        }
    }

    @Override
    public void startCapture() {
        if (mVideoView != null) {
            // 这里使用post，让方法在UI线程中执行
            mVideoView.post(new Runnable() {
                @Override
                public void run() {
                    startCapture(mVideoView.getOesSurfaceTexture());
                }
            });
        }
    }

    @Override
    public void stop(boolean clear) {
        // Stops the camera first, then clears the container's touch listener when touch focus was
        // enabled.
        stopCapture();
        if (mConfig.touchFoucus && null != mContainerView) {
            mContainerView.setOnTouchListener(null);
        }

        if (mVideoView != null) {
            mVideoView.enableBackgroundRun(false);
            // Invalidates the surface texture synchronously; with clear set, the view is also
            // hidden on the main thread.
            mVideoView.invalidSurfaceTextureSynced(clear);
            if (clear && mMainHandler != null) {
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mVideoView != null) {
                            // ContainerView里面可能被业务层放入了与 VideoView 同级的其他View，需要清理VideoView占用的部分
                            mVideoView.setVisibility(View.GONE);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void stopCapture() {
        // Clearing mCapturing allows a later startCapture to reopen the camera; the stop listener
        // is told afterwards.
        mCameraCapturer.stopCapture();
        mCapturing = false;
        if (null != mCameraStopListener) {
            mCameraStopListener.stop();
        }
    }

    @Override
    public boolean turnOnFlashLight(boolean enable) {
        return mCameraCapturer.setFlashEnable(enable);
    }

    /**
     * Steps the zoom index down by one and does nothing at index 0; the status listener gets the
     * old index, the new index and the rate read after setZoom.
     */
    public void zoomIn() {
        if (getMaxZoom() > 0) {
            int currentZoom = getZoom();
            if (currentZoom > 0) {
                setZoom(currentZoom - 1);
                if (mTXICameraStatusListener != null)
                    mTXICameraStatusListener.onZooming(currentZoom, currentZoom - 1, getZoomRate());
                TXLog.i(TAG, "zoomIn currentZoom = " + (currentZoom - 1));
            }
        }
    }

    /**
     * Steps the zoom index up by one until it reaches getMaxZoom.
     */
    public void zoomOut() {
        int max = getMaxZoom();
        if (max > 0) {
            int currentZoom = getZoom();
            if (currentZoom < max) {
                setZoom(currentZoom + 1);
                if (mTXICameraStatusListener != null)
                    mTXICameraStatusListener.onZooming(currentZoom, currentZoom + 1, getZoomRate());
                TXLog.i(TAG, "zoomOut currentZoom = " + (currentZoom + 1));
            }
        }
    }

    /**
     * Turns changes in finger span into zoom steps, with mScaleFactor holding the span from the
     * previous callback as the baseline.
     */
    class CameraScaleGestureListener implements ScaleGestureDetector.OnScaleGestureListener {
        float mScaleFactor;

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // A zero baseline means none has been recorded, so this event only records one and
            // changes no zoom.
            if (mScaleFactor == 0) {
                mScaleFactor = detector.getCurrentSpan();
                return false;
            }

            int realchangeCount = 0;
            int maxChangeStep = 6;//一次性变换的最大步长
            // Step count is the relative span change times 50, capped at 6: a span going from 200
            // to 260 gives 60*50/200 = 15, capped to 6.
            int changeCount = (int) (Math.abs(detector.getCurrentSpan() - mScaleFactor) * 50 / mScaleFactor);
            if (changeCount > maxChangeStep) {
                realchangeCount = maxChangeStep;

            } else {
                realchangeCount = changeCount;
            }

            // Growing spans call zoomOut and shrinking spans call zoomIn; the do-while always
            // makes at least one step, so a span going from 200 to 202 (0 steps) still moves one.
            if (detector.getCurrentSpan() > mScaleFactor) { //变大
                int i = 0;
                do {
                    zoomOut();
                } while (++i < realchangeCount);

            } else {
                int i = 0;
                do {
                    zoomIn();
                } while (++i < realchangeCount);

            }

            TXLog.d(TAG, "zoom mScaleFactor" + mScaleFactor + ",changeCount=" + changeCount + ",realchangeCount=" + realchangeCount);
            // Resetting the baseline makes the next onScale measure only the new movement.
            mScaleFactor = detector.getCurrentSpan();
            return false;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            if (mTXICameraStatusListener != null) {
                mTXICameraStatusListener.onZoomBegin();
            }
            // Returning true makes the detector continue sending onScale events for this gesture.
            mScaleFactor = detector.getCurrentSpan();
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            mScaleFactor = detector.getCurrentSpan();
            if (mTXICameraStatusListener != null) {
                mTXICameraStatusListener.onZoomdone();
            }
        }
    }

    private void onNotifyEvent(final int eventid, final String msg) {
        // Events are delivered on the main thread.
        if (mMainHandler != null) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    TXCSystemUtil.notifyEvent(mNotifyListener, eventid, msg);
                }
            });
        }
    }

    private void startCapture(SurfaceTexture surfaceTexture) {
        // A missing surface texture or an open camera makes this a no-op, so the repeated attempts
        // from start and onSurfaceTextureAvailable open the camera once.
        if (surfaceTexture == null || mCapturing) {
            return;
        }

        if (mCameraCapturer == null) {
            return;
        }

        // All capture settings are applied before startCapture so the camera opens with them.
        mCameraCapturer.setup(surfaceTexture);
        mCameraCapturer.setFPS(mConfig.fps);
        mCameraCapturer.setHomeOriention(mConfig.homeOrientation);
        mCameraCapturer.setTouchFocus(mConfig.touchFoucus);
        mCameraCapturer.setResolution(freshCameraResolution());
        int state = mCameraCapturer.startCapture(mConfig.frontCamera);
        // Zoom is applied after opening, whether or not opening succeeded.
        mCameraCapturer.setZoom(mConfig.cameraZoomIndex);
        if (state == 0) {
            mCapturing = true;
            onNotifyEvent(1003, "打开摄像头成功");
            if (mVideoView != null) {
                mVideoView.setFPS(mConfig.fps);
                // The view is started and given its callbacks only after a successful open.
                mVideoView.setTextureListener(this);
                mVideoView.setNotifyListener(this);
                mVideoView.start();
                mVideoView.enableBackgroundRun(true);
                updateRenderSize();
            }

            // Delayed audio recording starts once, after the camera opens; the flag is cleared
            // only when recording is started here, so it stays set if the recorder was already
            // running.
            if (mDelayRecordAudio && !TXCAudioRecorder.getInstance().isRecording()) {
                TXCAudioRecorder.getInstance().startRecord(mContext);
                mDelayRecordAudio = false;
            }
        } else {
            mCapturing = false;
            onNotifyEvent(-1301,
                    "打开摄像头失败，请确认摄像头权限是否打开");
        }
    }
}
