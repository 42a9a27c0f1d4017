/*
 * Renders video with OpenGL ES, drawing either frames that arrive on an OES SurfaceTexture or
 * native YUV frame handles queued by renderYuvFrame. A surface being created starts a
 * TXCGLRenderThread and its release quits it. initTextureRender builds the renderers and textures,
 * and until it runs every renderer field is null, so draws are skipped. drawFrame first drains the
 * tasks queued by runOnDraw and then draws at most one frame. The OES flag and the YUV list are
 * guarded by this object's lock because other threads set them, while the task queue has its own
 * lock.
 */
package com.tencent.liteav.renderer;

import android.graphics.SurfaceTexture;
import android.opengl.GLES20;

import com.tencent.liteav.basic.log.TXCLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Queue;

import javax.microedition.khronos.egl.EGLContext;

/**
 * 使用OpenGL 绘制方式的渲染器
 */
public class TXCGLRender extends TXCVideoRender implements SurfaceTexture.OnFrameAvailableListener {
    private static final String TAG = "TXCVideoRender";

    private SurfaceTexture mOESSurfaceTexture;
    private boolean         mOESTextureAvailable;

    private TXCOesTextureRender mOESTextureRender;
    private TXCYuvTextureRender mYuvTextureRender;
    private       TXCOesTextureRender mLocalRender;
    private final int                 TEXTURE_RENDER = 0;
    private final int                 YUV_RENDER     = 0;
    private final int                 RGBA_RENDER    = 0;
    private final int                 OUTSIDE_RENDER = 0;

    private ArrayList<Long> mYuvBytesList = new ArrayList<>();

    private TXCGLRenderThread mThread;

    private String                mPlayTag    = "unknown";
    private final Queue<Runnable> mRenderTask = new LinkedList<>();
    private float[]               mSTMatrix;

    TXIVideoRenderTextureListener mTextureListener;
    TXIYuvRenderTextureListener   mYuvTextureListener;

    public interface TXIYuvRenderTextureListener {

        /**
         * YUV 数据绘制到纹理后回调 OpenGL 纹理ID.
         *
         * @param textureId OpenGL 纹理ID
         */
        void onTextureProcess(int textureId);
    }

    public TXCGLRender() {
        mSTMatrix = new float[16];
    }

    private void createTextureRender() {
        mOESTextureRender = new TXCOesTextureRender(true);
        mYuvTextureRender = new TXCYuvTextureRender();
        mLocalRender = new TXCOesTextureRender(false);
    }

    /**
     * Picks an OES frame over YUV ones and takes YUV handles from the head of the list, one per
     * call. With two handles queued and an OES frame flagged, this call draws the OES frame and
     * the next two calls draw the handles in order. It returns false only when nothing is pending,
     * and true even if the matching renderer is null.
     */
    private boolean onDrawFrame() {
        boolean     draw = false; // 是否刷屏
        long        buffer = 0;

        synchronized (this) {
            if (mOESTextureAvailable) {
                draw = mOESTextureAvailable;
                mOESTextureAvailable = false;
            } else {
                if (mYuvBytesList.isEmpty()) {
                    return false;
                }
                buffer = mYuvBytesList.get(0);
                mYuvBytesList.remove(0);
            }
        }

        // The viewport is set on every frame, so a change to mViewWidth or mViewHeight takes
        // effect on the next draw.
        GLES20.glViewport(0, 0, mViewWidth, mViewHeight);

        if (draw) {
            if (mOESSurfaceTexture != null) {
                // 更新其中的tex的image
                mOESSurfaceTexture.updateTexImage();
                mOESSurfaceTexture.getTransformMatrix(mSTMatrix);
            }
            // With a texture listener set, the OES texture id and its transform matrix go to the
            // listener instead of being drawn.
            if (mTextureListener != null) {
                mTextureListener.onTextureProcess(mOESTextureRender.getTextureId(), mSTMatrix);
            } else if (null != mOESTextureRender) {
                mOESTextureRender.drawFrame(mOESSurfaceTexture);
            }
        } else {
            // A handle of 0 means no YUV frame was taken, so nothing is drawn.
            if (buffer != 0) {
                if (null != mYuvTextureRender) {
                    if (mYuvTextureListener != null) {
                        int textureId = mYuvTextureRender.drawToTexture(buffer);
                        mYuvTextureListener.onTextureProcess(textureId);
                    } else {
                        mYuvTextureRender.drawFrame(buffer);
                    }
                }
            }
        }

        return true;
    }

    /**
     * Only drops the SurfaceTexture reference and does not release it.
     */
    private void quitThread() {
        if (null != mThread) {
            mThread.quit();
            mThread = null;

            TXCLog.w(TAG, "playTag = " + mPlayTag + " play:vrender: quit render thread");
        }

        mOESSurfaceTexture = null;
    }

    /**
     * 执行队列中的一个Runnable，队列为空时返回false
     */
    private boolean runAll(Queue<Runnable> queue) {
        // The task is polled under the queue lock but run outside it, so a task may call runOnDraw
        // without blocking on that lock.
        Runnable runnable;
        synchronized (queue) {
            if (queue.isEmpty()) {
                return false;
            }
            runnable = queue.poll();
        }
        if (runnable == null) {
            return false;
        }
        runnable.run();
        return true;
    }

    private void startThread() {
        // The thread gets only a weak reference, so it does not keep this renderer reachable and
        // finalize can still run and quit it.
        mThread = new TXCGLRenderThread(new WeakReference<TXCGLRender>(this));
        mThread.start();
        TXCLog.w(TAG, "playTag = " + mPlayTag + " play:vrender: start render thread");
    }

    /**
     * 调整视频显示宽高
     */
    @Override
    protected void adjustVideoSize(int videoWidth, int videoHeight) {
        super.adjustVideoSize(videoWidth, videoHeight);

        if (null != mYuvTextureRender) {
            mYuvTextureRender.setVideoSize(videoWidth, videoHeight);
        }

        if (null != mOESTextureRender) {
            mOESTextureRender.setVideoSize(videoWidth, videoHeight);
        }
    }

    /**
     * An exception from the listener is printed and swallowed so that the renderer fields are
     * still cleared.
     */
    void destroyTextureRender() {
        try {
            if (null != mListener) {
                mListener.onSurfaceTextureDestroy(mOESSurfaceTexture);
            }
        } catch(Exception e){
            e.printStackTrace();
        }

        mOESTextureRender = null;
        mYuvTextureRender = null;
        mLocalRender = null;
    }

    boolean drawFrame() {
        // Tasks added while this loop runs, including by a task itself, also run before the frame
        // is drawn.
        while (runAll(mRenderTask)) { /* run all task */ }

        return onDrawFrame();
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();

        TXCLog.w(TAG, "playTag = " + mPlayTag + " play:vrender: quit render thread when finalize");

        try {
            quitThread();
        } catch(Exception e){}
    }

    /**
     * Returns null while no render thread exists.
     */
    public EGLContext getGLContext() {
        return (null != mThread) ? mThread.getGLContext() : null;
    }

    @Override
    public SurfaceTexture getOESTexture() {
        return mOESSurfaceTexture;
    }

    SurfaceTexture getSurfaceTexture() {
        return (null != mTextureView) ? mTextureView.getSurfaceTexture() : null;
    }

    /**
     * The OES texture must be created before the SurfaceTexture, which is built on its id. The
     * listener is told last, once every texture exists.
     */
    void initTextureRender() {
        createTextureRender();

        // 设置View的宽高及视频宽高
        if (null != mTextureViewWraper) {
            mTextureViewWraper.setViewSize(mViewWidth, mViewHeight);
            mTextureViewWraper.setVideoSize(mVideoWidth, mVideoHeight);
        }

        if (mOESTextureRender != null) {
            mOESTextureRender.createTexture();

            mOESSurfaceTexture = new SurfaceTexture(mOESTextureRender.getTextureId());
            mOESSurfaceTexture.setOnFrameAvailableListener(this);
        }

        if (mYuvTextureRender != null) {
            mYuvTextureRender.createTexture();
        }

        // The YUV framebuffer is set up here only if a YUV listener was set earlier, and
        // setYuvRenderTextureListener covers a listener set later.
        if (mYuvTextureListener != null && mYuvTextureRender != null) {
            mYuvTextureRender.setHasFrameBuffer(mVideoWidth, mVideoHeight);
        }

        if (mLocalRender != null) {
            mLocalRender.createTexture();
        }

        TXCLog.i(TAG, "playTag = " + mPlayTag + " play: initTextureRender mOESSurfaceTexture = " + mOESSurfaceTexture + ",mListener = " + mListener);

        if (null != mListener) {
            mListener.onSurfaceTextureAvailable(mOESSurfaceTexture);
        }
    }

    /**
     * Latches a pending OES frame without drawing it and clears the flag, so the next onDrawFrame
     * does not draw that frame.
     */
    public void invalidFrame() {
        synchronized (this) {
            if (mOESTextureAvailable && mOESSurfaceTexture != null) {
                mOESTextureAvailable = false;
                mOESSurfaceTexture.updateTexImage();
            }
        }
    }

    /**
     * Only sets a flag, so several frames that arrive before one draw lead to one draw.
     */
    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        synchronized (this) {
            mOESTextureAvailable = true;
        }
    }

    @Override
    protected void onSurfaceCreate(SurfaceTexture surfaceTexture) {
        startThread();
    }

    @Override
    protected void onSurfaceRelease(SurfaceTexture surfaceTexture) {
        quitThread();
    }

    /**
     * Draws the given texture with the local renderer at the current view size, then passes the
     * call to the parent.
     */
    @Override
    public void renderTexture(int texture, int type, int size, boolean cleanFrame, int bufferTye) {
        GLES20.glViewport(0, 0, mViewWidth, mViewHeight);

        if (null != mLocalRender) {
            mLocalRender.drawFrame(texture, cleanFrame, bufferTye);
        }

        super.renderTexture(texture, type, size, cleanFrame, bufferTye);
    }

    /**
     * Queues the native handle for a later onDrawFrame, which takes handles in arrival order.
     */
    @Override
    public void renderYuvFrame(long yuvFrame, int width, int height) {
        synchronized (this) {
            mYuvBytesList.add(yuvFrame);
        }

        super.renderYuvFrame(yuvFrame, width, height);
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    public void runOnDraw(Runnable runnable) {
        synchronized (mRenderTask) {
            mRenderTask.add(runnable);
        }
    }

    public void setPlayTag(String tag) {
        mPlayTag = tag;
    }

    public void setTextureListener(TXIVideoRenderTextureListener listener) {
        mTextureListener = listener;
    }

    /**
     * If the YUV renderer already exists, its framebuffer is set up now at the current video size.
     */
    public void setYuvRenderTextureListener(TXIYuvRenderTextureListener listener) {
        mYuvTextureListener = listener;

        if (mYuvTextureListener != null && mYuvTextureRender != null) {
            mYuvTextureRender.setHasFrameBuffer(mVideoWidth, mVideoHeight);
        }
    }
}
