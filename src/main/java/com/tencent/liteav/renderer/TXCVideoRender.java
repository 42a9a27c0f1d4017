/*
 * Tracks video rendering onto an Android TextureView and keeps playback statistics. Each
 * renderTexture or renderYuvFrame call stores the video size and runs checkRenderStats, which
 * reports the first frame, a frame rate about once per second and stalls between frames through
 * setStatusValue, notify events and logs. setup attaches a view and registers this object as its
 * SurfaceTextureListener, and the surface callbacks then either pass the surface to the
 * onSurfaceCreate and onSurfaceRelease hooks, which are empty here, or keep it so it can be put
 * back on a view later. start turns that retention on and resets the statistics, and stop turns it
 * off.
 */
package com.tencent.liteav.renderer;

import android.graphics.SurfaceTexture;
import android.os.Build;
import android.view.TextureView;

import com.tencent.liteav.basic.listener.TXINotifyListener;
import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.liteav.basic.module.TXCModule;
import com.tencent.liteav.basic.util.TXCSystemUtil;
import com.tencent.liteav.basic.util.TXCTimeUtil;

import java.lang.ref.WeakReference;

public class TXCVideoRender extends TXCModule implements TextureView.SurfaceTextureListener
{
    /**
     * Plain counters handed out by reference through getRenderStats; times are ticks from
     * TXCTimeUtil.getTimeTick and durations are their differences, which the 1000 thresholds and
     * the FPS formula treat as milliseconds.
     */
    public static class RenderStats
    {
        public long firstFrameRenderTS;     //render first frame temp
        public long renderFrameCount;       //render frame count
        public long lastRenderTS;           //last show frame
        public long lastBlockDuration;
        public long blockCount500MS;
        public long blockCount1000MS;
        public long totalBlockDuration;
        public long maxBlockDuration;
        public long lastCalculateTS;
        public long lastRenderFrameCount;

        public int videoWidth;
        public int videoHeight;
    }

    private static final String TAG = "TXCVideoRender";

    /**
     * Held weakly so the renderer does not keep the listener alive; notifyEvent is given the
     * reference itself.
     */
    WeakReference<TXINotifyListener> mNotifytener; //事件通知
    protected TXIVideoRenderListener mListener;
    protected TextureView            mTextureView;
    protected TXCTextureViewWrapper  mTextureViewWraper;
    private   long                   mUserID;
    protected int                    mViewWidth  = 0;
    protected int                    mViewHeight = 0;
    protected int                    mVideoWidth  = 0;
    protected int                    mVideoHeight = 0;
    /**
     * Non-null only between a retained onSurfaceTextureDestroyed and the next
     * onSurfaceTextureAvailable; while set, setView does not pass the old view's surface to
     * onSurfaceRelease.
     */
    private   SurfaceTexture         mSaveSurfaceTexture;
    /**
     * Set by start, stop and setRetainSurfaceTexture; onSurfaceTextureDestroyed reads it to decide
     * whether the destroyed surface is kept.
     */
    private   boolean                mNeedSaveSurfaceTexture = false;

    private RenderStats mRenderStats = new RenderStats();
    private boolean     mRenderFirstFrame = false;

    protected void onSurfaceCreate(SurfaceTexture surface){}
    protected void onSurfaceRelease(SurfaceTexture surface){}

    /**
     * Runs once per rendered frame; the stall check reads lastRenderTS before the final step
     * overwrites it, so that order must stay.
     */
    private void checkRenderStats()
    {

        // Only the first frame after start or stop raises event 2003 and records its tick under
        // 6001.
        if (!mRenderFirstFrame)
        {
            TXCSystemUtil.notifyEvent(mNotifytener, mUserID, 2003, "渲染首个视频数据包(IDR)");
            setStatusValue(6001, TXCTimeUtil.getTimeTick());
            mRenderFirstFrame = true;
        }

        ++mRenderStats.renderFrameCount;

        // The first frame only opens the window. Once at least 1000 ticks have passed, the frames
        // since the last window are divided by the gap, so 45 frames over 1500 ticks gives 30.0,
        // and lastCalculateTS moves forward to now.
        if (mRenderStats.lastCalculateTS == 0)
        {
            mRenderStats.lastCalculateTS = TXCTimeUtil.getTimeTick();
        }
        else {
            long nowts = TXCTimeUtil.getTimeTick();
            long timegap = nowts - mRenderStats.lastCalculateTS;
            if (timegap >= 1000) {
                double videoFPS = ((mRenderStats.renderFrameCount - mRenderStats.lastRenderFrameCount) * 1000.0) / timegap;
                setStatusValue(6002, videoFPS);
                mRenderStats.lastRenderFrameCount = mRenderStats.renderFrameCount;
                mRenderStats.lastCalculateTS += timegap;
            }
        }

        // Skipped for the first frame after a reset, because lastRenderTS is then 0. A gap above
        // 500 counts one stall and updates the maximum and total; above 1000 it also counts in the
        // second counter and raises event 2105, so a 1200 gap updates both counters and logs all
        // three warnings.
        if (mRenderStats.lastRenderTS != 0)
        {
            mRenderStats.lastBlockDuration = getTickSpan(mRenderStats.lastRenderTS);
            if (mRenderStats.lastBlockDuration > 500)
            {
                ++mRenderStats.blockCount500MS;
                setStatusValue(6003, mRenderStats.blockCount500MS);
                if (mRenderStats.lastBlockDuration > mRenderStats.maxBlockDuration)
                {
                    mRenderStats.maxBlockDuration = mRenderStats.lastBlockDuration;
                    setStatusValue(6005, mRenderStats.maxBlockDuration);
                }
                mRenderStats.totalBlockDuration += mRenderStats.lastBlockDuration;
                setStatusValue(6006, mRenderStats.totalBlockDuration);
                TXCLog.w(TAG,"render frame count:" + mRenderStats.renderFrameCount + " block time:" + mRenderStats.lastBlockDuration + "> 500");
            }
            if (mRenderStats.lastBlockDuration > 800)
            {
                TXCLog.w(TAG,"render frame count:" + mRenderStats.renderFrameCount + " block time:" + mRenderStats.lastBlockDuration + "> 800");
            }


            if (mRenderStats.lastBlockDuration > 1000)
            {
                ++mRenderStats.blockCount1000MS;
                setStatusValue(6004, mRenderStats.blockCount1000MS);
                TXCLog.w(TAG,"render frame count:" + mRenderStats.renderFrameCount + " block time:" + mRenderStats.lastBlockDuration + "> 1000");
                TXCSystemUtil.notifyEvent(mNotifytener, mUserID, 2105, "当前视频播放出现卡顿" + mRenderStats.lastBlockDuration + "ms");
            }
        }

        // Stamped after the checks so the next frame measures its gap from this one.
        mRenderStats.lastRenderTS = TXCTimeUtil.getTimeTick();
        mRenderStats.videoHeight = mVideoHeight;
        mRenderStats.videoWidth = mVideoWidth;
    }


    //设置TextureView
    private void setView(TextureView view) {

        // True when a different view, or null, replaces an existing view, or when a view arrives
        // and none was set; passing the same view again, or null when there is none, changes
        // nothing.
        boolean bChanged = false;
        if (mTextureView != null || view != null) {
            if (mTextureView != null && !mTextureView.equals(view)) {
                bChanged = true;
            } else if (mTextureView == null) {
                bChanged = true;
            }
        }

        TXCLog.w(TAG, "play:vrender: set video view @old=" + mTextureView + ",new=" + view);
        if (bChanged) {
            if (mTextureView != null) {
                mTextureView.setSurfaceTextureListener(null);
            }
            // A retained texture is left untouched so it can be reattached; otherwise the old
            // view's surface goes to the release hook.
            if (mTextureView != null && mSaveSurfaceTexture == null) {
                onSurfaceRelease(mTextureView.getSurfaceTexture());
            }

            mTextureView = view;
            if (view != null) {
                mViewWidth = mTextureView.getWidth();
                mViewHeight = mTextureView.getHeight();

                // A new wrapper is made for each new view and given the current sizes; the view
                // may report 0 until laid out, and the size callbacks update it afterwards.
                mTextureViewWraper =  new TXCTextureViewWrapper(mTextureView);
                mTextureViewWraper.setVideoSize(mVideoWidth, mVideoHeight);
                mTextureViewWraper.setViewSize(mViewWidth, mViewHeight);

                mTextureView.setSurfaceTextureListener(this);

                // TextureView.setSurfaceTexture exists only from API 16, so on older devices the
                // retained texture is not put back on the new view.
                if (mSaveSurfaceTexture != null) {
                    // reattach the retained surface texture to the new view
                    if (Build.VERSION.SDK_INT >= 16) {
                        SurfaceTexture st = mTextureView.getSurfaceTexture();
                        if (st != mSaveSurfaceTexture) {
                            mTextureView.setSurfaceTexture(mSaveSurfaceTexture);
                        }
                    }
                } else {
                    // A view whose surface already exists gets no later onSurfaceTextureAvailable
                    // for this listener, so the create hook is called directly here.
                    if (mTextureView.isAvailable()) {
                        onSurfaceCreate(mTextureView.getSurfaceTexture());
                    }
                }
            }
        }
    }

    /**
     * The wrapper is updated only when the size changes, so per-frame calls with a steady size do
     * nothing; before any view is set the size is just stored and setView passes it on.
     */
    protected void adjustVideoSize(int width, int height) {
        if (mVideoWidth != width || mVideoHeight != height) {
            if (mVideoWidth != width || mVideoHeight != height) {
                mVideoWidth = width;
                mVideoHeight = height;

                if (mTextureViewWraper != null) {
                    mTextureViewWraper.setVideoSize(mVideoWidth, mVideoHeight);
                }
            }
        }
    }

    /**
     * Returns 0 rather than a negative span when the stored tick is ahead of the current one.
     */
    private long getTickSpan(long lastTs) {
        long spanTs = 0;
        long curTime = TXCTimeUtil.getTimeTick();
        if (lastTs > curTime) {
            return 0;
        }
        spanTs = curTime - lastTs;

        return spanTs;
    }

    /**
     * Returns the live object, not a copy, so its values keep changing as frames render.
     */
    public RenderStats getRenderStats()
    {
        return mRenderStats;
    }

    public int getVideoHeight() {
        return mVideoHeight;
    }

    public TextureView getVideoView()
    {
        return mTextureView;
    }

    public int getVideoWidth() {
        return mVideoWidth;
    }

    public long getmUserID() {
        return mUserID;
    }

    //TextureView回调
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        TXCLog.w(TAG, "play:vrender: texture available @" + surface + " mSaveSurfaceTexture = " + mSaveSurfaceTexture);

        mViewWidth = width;
        mViewHeight = height;

        if (mTextureViewWraper != null) {
            mTextureViewWraper.setViewSize(width, height);
        }

        // A retained texture is put back on the view and the slot cleared, so the create hook is
        // not called for a surface that was never released.
        if (mSaveSurfaceTexture != null) {
            if (Build.VERSION.SDK_INT >= 16) {
                SurfaceTexture st = mTextureView.getSurfaceTexture();
                if (st != mSaveSurfaceTexture) {
                    mTextureView.setSurfaceTexture(mSaveSurfaceTexture);
                }
            }

            mSaveSurfaceTexture = null;
        } else {
            onSurfaceCreate(surface);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        try {
            TXCLog.w(TAG, "play:vrender:  onSurfaceTextureDestroyed when need save texture : " + mNeedSaveSurfaceTexture);
            if (mNeedSaveSurfaceTexture) {
                // keep the texture so it can be reattached later
                mSaveSurfaceTexture = surface;
            } else {
                // Clearing lastCalculateTS makes the next frame open a new FPS window instead of
                // one that spans the time without a surface.
                mRenderStats.lastCalculateTS = 0;
                onSurfaceRelease(surface);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        // Returning false while a texture is retained tells TextureView not to release it;
        // exceptions are caught so the callback still returns.
        return mSaveSurfaceTexture == null;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        TXCLog.w(TAG, "play:vrender: texture size change new:" + width + "," + height + " old:" + mViewWidth + "," + mViewHeight);
        mViewWidth = width;
        mViewHeight = height;

        if (mTextureViewWraper != null) {
            mTextureViewWraper.setViewSize(width, height);
        }
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    /**
     * The SurfaceTexture argument is not read; like renderYuvFrame, this only tracks the size and
     * then updates the statistics.
     */
    public void renderTexture(SurfaceTexture st, int width, int height)
    {
        adjustVideoSize(width, height);

        checkRenderStats();
    }

    public void renderYuvFrame(long datalen, int width, int height)
    {
        adjustVideoSize(width, height);;
        checkRenderStats();
    }

    /**
     * Clears the counters and also publishes zeros for every status key checkRenderStats writes.
     */
    public void resetRenderStats()
    {
        mRenderStats.lastCalculateTS = 0;
        mRenderStats.lastRenderFrameCount = 0;
        mRenderStats.renderFrameCount = 0;
        mRenderStats.lastRenderTS = 0;
        mRenderStats.blockCount500MS = 0;
        mRenderStats.blockCount1000MS = 0;
        mRenderStats.totalBlockDuration = 0;
        mRenderStats.maxBlockDuration = 0;
        mRenderStats.lastBlockDuration = 0;
        mRenderStats.videoWidth = 0;
        mRenderStats.videoHeight = 0;

        setStatusValue(6001, 0L);
        setStatusValue(6002, (double)0);
        setStatusValue(6003, 0L);
        setStatusValue(6005, 0L);
        setStatusValue(6006, 0L);
        setStatusValue(6004, 0L);
    }

    public void setListener(TXIVideoRenderListener listener)
    {
        mListener = listener;
    }

    //设置事件通知
    public void setNotifyListener(TXINotifyListener listener){
        mNotifytener = new WeakReference<TXINotifyListener>(listener);
    }

    //设置显示铺屏模式
    public void setRenderMode(int mode)
    {
        if (mTextureViewWraper != null) {
            mTextureViewWraper.setRenderMode(mode);
        }
    }

    //设置图像旋转角度
    public void setRenderRotation(int rotate)
    {
        if (mTextureViewWraper != null) {
            mTextureViewWraper.setRenderRotation(rotate);
        }
    }

    public void setRetainSurfaceTexture(boolean retainSurfaceTexture)  {
        mNeedSaveSurfaceTexture = retainSurfaceTexture;
    }

    public void setUserID(long mUserID)
    {
        this.mUserID = mUserID;
    }

    public void setVideoSize(int width, int height)
    {
        adjustVideoSize(width, height);
    }

    public void setup(TextureView textureView)
    {
        setView(textureView);
    }

    /**
     * Retention is on for the session, so losing the surface during playback keeps the texture;
     * the first-frame event will fire again.
     */
    public void start() {
        mNeedSaveSurfaceTexture = true;
        mRenderFirstFrame = false;
        resetRenderStats();
    }

    /**
     * Statistics are left as they are; only start resets them.
     */
    public void stop() {
        mRenderFirstFrame = false;
        mNeedSaveSurfaceTexture = false;
    }

    //子类实现
    public void renderTexture(int textureID, int width, int height, boolean mirror, int rotate)
    {
        // Only the size is tracked here; unlike the other render methods, no statistics are
        // updated.
        adjustVideoSize(width, height);
    }
    /**
     * Always null in this class.
     */
    public SurfaceTexture getOESTexture()
    {
        return null;
    }
}
