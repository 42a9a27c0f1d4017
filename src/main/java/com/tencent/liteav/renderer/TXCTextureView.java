/*
 * Owns an external OES texture and its SurfaceTexture, paces its draw loop to a target frame rate,
 * and passes each newly latched frame's texture id and transform matrix to a texture listener.
 * Frame-available callbacks set flags under the view's lock (on a dedicated handler thread on API
 * 21+), and onDrawFrame on the render thread latches the image with updateTexImage and hands it
 * on. Work from other threads is queued with runOnDraw and run one task per draw call.
 * renderTexture draws a processed texture to the view through a filter and swaps, and takePhoto
 * reads those pixels back into a bitmap on a worker thread.
 */
package com.tencent.liteav.renderer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.AttributeSet;

import com.tencent.liteav.basic.listener.TXINotifyListener;
import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.liteav.basic.opengl.TXCGPUFilter;
import com.tencent.liteav.basic.opengl.TXCOpenGlUtils;
import com.tencent.liteav.basic.opengl.TXCRotation;
import com.tencent.liteav.basic.opengl.TXCTextureRotationUtil;
import com.tencent.liteav.basic.util.TXCSystemUtil;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.LinkedList;
import java.util.Queue;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class TXCTextureView extends TXCTextureViewBase implements SurfaceTexture.OnFrameAvailableListener {

    private static final String TAG = "TXCTextureView";
    /**
     * Filled by getTransformMatrix each time a frame is latched in onDrawFrame, then passed to the
     * texture listener with the texture id.
     */
    private float[] mSTMatrix = new float[16];

    /**
     * Values from the last renderTexture call; the filter's scale, rotation and flip are
     * recomputed only when one of these four differs.
     */
    private int mOrientaion = 0;
    private boolean mMirror = false;
    private float mViewRatio = 1.0f;
    private float mVideoRatio = 1.0f;

    private int[] mCameraTextureId;
    
    private TXCGPUFilter mLocalFilter;
    
    private SurfaceTexture mOesSurfaceTexture;

    /**
     * Target frame rate, clamped to 1..60 by setFPS; together with nFrameID and firstTick it
     * decides how long onDrawFrame waits.
     */
    private int mCurFPS = 20;

    /**
     * Frames counted and start time of the current pacing window; a firstTick of 0 means the
     * window starts on the next draw.
     */
    private long nFrameID = 0;
    private long firstTick = 0;

    private Handler mTextureHandler;

    /**
     * Result of the latest swapBuffer, reported later through afterSwapBuffer.
     */
    private int mSwapResult = EGL10.EGL_SUCCESS;

    /**
     * True until a frame arrives and again after invalidSurfaceTexture; while true, onDrawFrame
     * paces but latches nothing. mNeedUpdateTexture is read and written under this view's lock.
     */
    private boolean mSurfaceTextureInvalid = true;
    private boolean mNeedUpdateTexture     = false;
    
    /**
     * Lets invalidSurfaceTextureSynced block its caller until the render thread has run the
     * invalidation.
     */
    private Object mSurfaceTextureLock = new Object();

    /**
     * Size of the last texture drawn by renderTexture; while either is 0, a photo request is
     * dropped without a capture.
     */
    private int mPhotoWidth  = 0;
    private int mPhotoHeight = 0;
    private boolean mTakingPhoto = true;
    private boolean mRenderFirstFrame = false;

    /**
     * Guarded by its own monitor because producers call runOnDraw from any thread while the render
     * thread polls it.
     */
    private final Queue<Runnable>   mRenderTask = new LinkedList<Runnable>();

    TXIVideoRenderListener          mListener;
    TXIVideoRenderTextureListener   mTextureListener;
    WeakReference<TXINotifyListener> mNotifytener;

    private ITakePhotoListener mTakePhotoListener = null;

    public interface ITakePhotoListener {
        void onTakePhotoComplete(Bitmap bmp);
    }

    public TXCTextureView(Context context) {
        super(context);
        
        setEGLContextClientVersion(2);
        setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        setRenderer();
    }
    
    public TXCTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setEGLContextClientVersion(2);
        setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        setRenderer();
    }

    /**
     * Runs at most one queued task per call and reports whether one ran; the task runs outside the
     * lock, so it may enqueue more work without blocking producers.
     */
    private boolean runAll(Queue<Runnable> queue) {
        Runnable runnable;
        synchronized (queue) {
            if (queue.isEmpty())
                return false;
            runnable = queue.poll();
        }
        if (runnable == null)
            return false;
        runnable.run();
        return true;
    }

    /**
     * Sleeps 15 ms between checks of the pacing loop in onDrawFrame.
     */
    private void threadRelex() {
        try {
            Thread.sleep(15);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int afterSwapBuffer() {
        if (mSwapResult != EGL10.EGL_SUCCESS) {
            TXCLog.e(TAG, "background capture swapbuffer error : " + mSwapResult);
        }
        return mSwapResult;
    }

    public SurfaceTexture getOesSurfaceTexture() {
        return mOesSurfaceTexture;
    }

    /**
     * Issues GL calls, so it must run on the render thread. Clearing to transparent black and
     * swapping blanks the view; a pending frame is then latched but not forwarded, so it is
     * dropped.
     */
    public void invalidSurfaceTexture(boolean clearLastImg) {
        mSurfaceTextureInvalid = true;
        if(clearLastImg) {
            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            mSwapResult = swapBuffer();
        }
        synchronized (this) {
            if (mNeedUpdateTexture) {
                mNeedUpdateTexture = false;
                if (mOesSurfaceTexture != null) {
                    mOesSurfaceTexture.updateTexImage();
                }
            }
        }
    }

    /**
     * The caller holds the lock while waiting, and wait releases it so the queued task can take it
     * and notify. The wait ends after 1000 ms at most; called on the render thread itself it
     * always waits the full second, since the task only runs on a later draw.
     */
    public void invalidSurfaceTextureSynced(final boolean isNeedClearLastImg) {
        synchronized (mSurfaceTextureLock) {
            runOnDraw(new Runnable() {
                @Override
                public void run() {
                    synchronized (mSurfaceTextureLock) {
                        invalidSurfaceTexture(isNeedClearLastImg);
                        mSurfaceTextureLock.notifyAll();
                    }
                }
            });
            try {
                mSurfaceTextureLock.wait(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The handler thread is only created on API 21+, so only then is there a looper to quit.
        if (Build.VERSION.SDK_INT >= 21) {
            if (mTextureHandler != null) {
                mTextureHandler.getLooper().quitSafely();
            }
        }
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        makeCurrentToRender();

        //执行一个绘图任务
        runAll(mRenderTask);

        long tick;
        // Frame n is due n * 1000 / mCurFPS ms after firstTick. At 20 fps frame 3 is due at 150
        // ms, so the loop polls every 15 ms until that much time has passed.
        while (true) {
            tick = System.currentTimeMillis();
            if (firstTick == 0) {
                firstTick = tick;
            }
            if ((tick - firstTick) >= (nFrameID * 1000 / mCurFPS)) {
                break;
            }
            threadRelex();
        }

        nFrameID++;
        // After 2 s the window restarts with nFrameID = 1, so the next frame is due one interval
        // after the new start and the counter stays small.
        if (tick - firstTick > 2000) {
            nFrameID = 1;
            firstTick = System.currentTimeMillis();
        }

        if (mSurfaceTextureInvalid) {
            return;
        }

        // The flag is checked and cleared under the same lock that onFrameAvailable sets it with;
        // an exception from the SurfaceTexture is logged and the flag is still cleared.
        synchronized (this) {
            if (!mNeedUpdateTexture) {
                return;
            }
            if (mOesSurfaceTexture != null) {
                try {
                    mOesSurfaceTexture.updateTexImage();
                    mOesSurfaceTexture.getTransformMatrix(mSTMatrix);
                } catch (IllegalStateException e1) {
                    TXCLog.w(TAG, "onDrawFrame IllegalStateException : " + e1.getMessage());
                } catch (Throwable throwable) {
                    TXCLog.w(TAG, "onDrawFrame Throwable : " + throwable.getMessage());
                }
            }
            mNeedUpdateTexture = false;
        }

        // 背景截屏时，不需要拿到的数据进行渲染
        synchronized (this) {
            // In the background the frame is still latched, so the producer keeps going, but it is
            // not forwarded and no photo is taken.
            if (mRunninInBackground) {
                TXCLog.e(TAG, "onDrawFrame no need to  update surfaceview 1");
                return;
            }
        }

        try {
            if (mTextureListener != null) {
                mTextureListener.onTextureProcess(mCameraTextureId[0], mSTMatrix);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reads back from whatever framebuffer is current after the texture listener has run.
        takePhoto();
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {

        // Event 1007 is sent once per start(), which resets mRenderFirstFrame.
        if (!mRenderFirstFrame) {
            TXCSystemUtil.notifyEvent(mNotifytener, 1007, "首帧画面采集完成");
            mRenderFirstFrame = true;
        }

        mSurfaceTextureInvalid = false;
        synchronized (this) {
            mNeedUpdateTexture = true;
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        mCameraTextureId = new int[1];
        mCameraTextureId[0] = TXCOpenGlUtils.getExternalOESTextureID();
        // An id of 0 or below means texture creation failed; no SurfaceTexture is made, so no
        // frames will ever arrive.
        if (mCameraTextureId[0] <= 0) {
            mCameraTextureId = null;
            TXCLog.e(TAG, "create oes texture error!! at glsurfaceview");
            return;
        }

        mOesSurfaceTexture = new SurfaceTexture(mCameraTextureId[0]);

        // On API 21+ callbacks come on a fresh handler thread, and any earlier one is quit first
        // so threads do not pile up across surface re-creation.
        if (Build.VERSION.SDK_INT >= 21) {
            if (mTextureHandler != null) {
                mTextureHandler.getLooper().quitSafely();
            }
            HandlerThread textureThread = new HandlerThread("VideoCaptureThread");
            textureThread.start();
            mTextureHandler = new Handler(textureThread.getLooper());
            mOesSurfaceTexture.setOnFrameAvailableListener(this, mTextureHandler);
        } else {
            mOesSurfaceTexture.setOnFrameAvailableListener(this);
        }

        mLocalFilter = new TXCGPUFilter();
        // If the filter fails to initialise, the render listener is never told the SurfaceTexture
        // exists.
        if (!mLocalFilter.init()) {
            return;
        }
        mLocalFilter.setAttribPointer(TXCTextureRotationUtil.CUBE, TXCTextureRotationUtil.getRotation(TXCRotation.NORMAL, false, false));

        if (mListener != null) {
            mListener.onSurfaceTextureAvailable(mOesSurfaceTexture);
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
    }

    /**
     * Makes the view's surface current, draws the texture through the filter, swaps, then makes
     * the render context current again.
     */
    public void renderTexture(int textureID, int textureWidth, int textureHeight,
            boolean mirror, int rotate, int videoWidth, int videoHeight) {
        if (mLocalFilter == null) {
            return;
        }

        synchronized (this) {
            if (mRunninInBackground) {
                return;
            }
        }

        boolean isMakeCurrentToGlSurfaceViewSuccess = makeCurrentToGlSurfaceView();
        if (!isMakeCurrentToGlSurfaceViewSuccess) {
            TXCLog.e(TAG, "renderTexture error: isMakeCurrentToGlSurfaceViewSuccess false");
            return;
        }

        mPhotoWidth  = textureWidth;
        mPhotoHeight = textureHeight;

        // 设置视频显示区域和应用显示区域
        GLES20.glViewport(0, 0, textureWidth, textureHeight);

        int surfaceWidth = this.getWidth();
        int surfaceHeight = this.getHeight();

        // A 1080x1920 view gives 0.5625; a zero height falls back to 1.0 to avoid dividing by
        // zero.
        float viewRatio = (surfaceHeight != 0) ? (float) surfaceWidth / surfaceHeight : 1.0f;
        float videoRatio = (videoHeight != 0) ? (float) videoWidth / videoHeight : 1.0f;

        if (mMirror != mirror || mOrientaion != rotate || mViewRatio != viewRatio || mVideoRatio != videoRatio) {
            mMirror = mirror;
            mOrientaion = rotate;
            mViewRatio = viewRatio;
            mVideoRatio = videoRatio;

            // The angle is inverted into 0..359: rotate 90 gives (720 - 90) % 360 = 270, and
            // rotate 0 gives 0.
            rotate = (360 + 360 - mOrientaion) % 360;
            // For quarter turns width and height trade places, so the aspect ratio is inverted,
            // mirroring moves to the other axis, and flipX is used instead of flipY.
            boolean needFlip = (rotate == 90 || rotate == 270);
            float ratio1 = needFlip ? ((float) surfaceHeight / surfaceWidth) : ((float) surfaceWidth / surfaceHeight);

            mLocalFilter.scaleClipAndRotate(videoWidth, videoHeight, rotate,
                    TXCTextureRotationUtil.getRotation(TXCRotation.NORMAL, false, true),
                    ratio1, needFlip ? false : mMirror, needFlip ? mMirror : false);
            if(needFlip){
                mLocalFilter.flipX();
            }else{
                mLocalFilter.flipY();
            }
        }

        mLocalFilter.onDrawFrame(textureID);
        mSwapResult = swapBuffer();

        makeCurrentToRender();
    }

    /**
     * Detaches this view from the old SurfaceTexture and builds a new one on a new OES texture;
     * returns null if texture creation fails. Here the listener is attached without a handler.
     */
    public SurfaceTexture resetSurfaceTexture() {

        if (mOesSurfaceTexture != null) {
            mOesSurfaceTexture.setOnFrameAvailableListener(null);
            mOesSurfaceTexture = null;
        }

        mCameraTextureId = new int[1];
        mCameraTextureId[0] = TXCOpenGlUtils.getExternalOESTextureID();
        if (mCameraTextureId[0] <= 0) {
            mCameraTextureId = null;
            TXCLog.e(TAG, "create oes texture error!! at glsurfaceview");
            return null;
        }

        mOesSurfaceTexture = new SurfaceTexture(mCameraTextureId[0]);
        mOesSurfaceTexture.setOnFrameAvailableListener(this);
        return mOesSurfaceTexture;
    }

    public void runOnDraw(Runnable runnable) {
        synchronized (mRenderTask) {
            mRenderTask.add(runnable);
        }
    }
    
    /**
     * Applied on the render thread so pacing state never changes mid-loop; for example 0 becomes 1
     * and 120 becomes 60. The window is then reset so the new rate takes effect from the next
     * frame.
     */
    public void setFPS(final int fps) {
        runOnDraw(new Runnable() {
            @Override
            public void run() {
                mCurFPS = fps;
                if (mCurFPS <= 0) {
                    mCurFPS = 1;
                } else if (mCurFPS > 60) {
                    mCurFPS = 60;
                }

                firstTick = 0;
                nFrameID = 0;
            }
        });
    }

    public void setListener(TXIVideoRenderListener listener) {
        mListener = listener;
    }

    public void setNotifyListener(TXINotifyListener listener) {
        // Held weakly so this view does not keep the listener alive.
        mNotifytener = new WeakReference<>(listener);
    }

    @Override
    protected void setRunInBackground(boolean runInBackground) {
        // Entering the background takes effect at once, so renderTexture and onDrawFrame stop
        // presenting immediately; leaving it is deferred to the render thread.
        super.setRunInBackground(runInBackground);
        //切换前后台的时候，必须是在OpenGL线程里面执行mRunninInBackground切到前台的switch里面
        if (runInBackground) {
            //进入后台的时候
            synchronized (this) {
                TXCLog.d(TAG, "background capture enter background");
                mRunninInBackground = true;
            }
        } else {
            //在OpenGL的线程里面切换到前台
            runOnDraw(new Runnable() {
                @Override
                public void run() {
                    synchronized (this) {
                        TXCLog.d(TAG, "background capture exit background");
                        mRunninInBackground = false;
                    }
                }
            });
        }
    }

    public void setTextureListener(TXIVideoRenderTextureListener textureListener) {
        mTextureListener = textureListener;
    }

    /**
     * Resets the first-frame event and cancels any pending photo request.
     */
    public void start() {
        mRenderFirstFrame = false;
        mTakePhotoListener = null;
        mTakingPhoto       = false;
    }

    @Override
    protected void surfaceDestroyed() {
        if (mListener != null) {
            mListener.onSurfaceTextureDestroy(null);
        }
    }

    /**
     * Served by the next onDrawFrame that latches a frame while in the foreground.
     */
    public void takePhoto(ITakePhotoListener listener) {
        mTakePhotoListener = listener;
        mTakingPhoto = true;
    }

    private void takePhoto() {
        if (mTakingPhoto) {
            if (mPhotoWidth != 0 && mPhotoHeight != 0) {
                //预览判断横屏竖屏
                boolean isVertical = false;
                // Picks the capture orientation from the view: a 1280x720 texture in a portrait
                // view is read as 720 wide by 1280 high.
                if (getWidth() <= getHeight()) {
                    isVertical = true;
                }

                int textureWidth  = mPhotoHeight > mPhotoWidth ? mPhotoHeight : mPhotoWidth;
                int textureHeight = mPhotoHeight < mPhotoWidth ? mPhotoHeight : mPhotoWidth;
                if (isVertical) {
                    int tmp = textureWidth;
                    textureWidth = textureHeight;
                    textureHeight = tmp;
                }

                // 4 bytes per pixel for RGBA.
                final ByteBuffer buffer = ByteBuffer.allocate(textureWidth * textureHeight * 4);
                final Bitmap bitmap = Bitmap.createBitmap(textureWidth, textureHeight, Bitmap.Config.ARGB_8888);
                final int finalTextureWidth = textureWidth;
                final int finalTextureHeight = textureHeight;
                buffer.position(0);
                GLES20.glReadPixels(0, 0, textureWidth, textureHeight,
                        GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer);

                // glReadPixels must stay on the GL thread; the bitmap work moves to a new thread.
                // GL rows start at the bottom, so the image is flipped vertically, and the
                // listener is cleared after one delivery.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        buffer.position(0);
                        bitmap.copyPixelsFromBuffer(buffer);
                        Matrix matrix = new Matrix();
                        matrix.setScale(1, -1);
                        Bitmap bmp = Bitmap.createBitmap(bitmap, 0, 0, finalTextureWidth, finalTextureHeight, matrix, false);
                        if(mTakePhotoListener != null){
                            mTakePhotoListener.onTakePhotoComplete(bmp);
                            mTakePhotoListener = null;
                        }
                        bitmap.recycle();
                    }
                }).start();
            }
            // Cleared even when no size is known yet, so such a request is dropped rather than
            // retried.
            mTakingPhoto = false;
        }
    }
}
