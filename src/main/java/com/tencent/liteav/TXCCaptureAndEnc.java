/*
 * Drives a live-push pipeline from capture to encoded output. Camera or screen frames arrive
 * through onCaptureFrame and pass through the video preprocessor, which calls back into
 * willAddWatermark for preview rendering and didProcessFrame for encoding. The encoder is created
 * lazily and restarted by checkVideoEncoder whenever frame size, encoder type or GOP changes.
 * Audio comes from the shared TXCAudioRecorder singleton, and both streams leave through the
 * TXICaptureAndEncDelegate set with setListener. mStatus moves between stop, pushing and pause,
 * and pausing can swap live capture for frames from the background pusher.
 */
package com.tencent.liteav;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Bundle;

import com.tencent.liteav.audio.TXCAudioRecorder;
import com.tencent.liteav.audio.TXEAudioDef;
import com.tencent.liteav.audio.TXIAudioRecordListener;
import com.tencent.liteav.basic.datareport.TXCDRApi;
import com.tencent.liteav.basic.datareport.TXCDRDef;
import com.tencent.liteav.basic.listener.TXINotifyListener;
import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.liteav.basic.module.TXCModule;
import com.tencent.liteav.basic.opengl.CropRect;
import com.tencent.liteav.basic.serverconfig.TXCConfigCenter;
import com.tencent.liteav.basic.structs.TXSNALPacket;
import com.tencent.liteav.basic.structs.TXSVFrame;
import com.tencent.liteav.basic.util.TXCSystemUtil;
import com.tencent.liteav.basic.util.TXCTimeUtil;
import com.tencent.liteav.beauty.TXCVideoPreprocessor;
import com.tencent.liteav.beauty.TXIVideoPreprocessorListenerEx;
import com.tencent.liteav.beauty.aekit.filter.BeautyConfig;
import com.tencent.liteav.elment.LiveElement;
import com.tencent.liteav.renderer.TXCTextureView;
import com.tencent.liteav.videoencoder.ITXLiveFrameListener;
import com.tencent.liteav.videoencoder.TXCVideoEncoder;
import com.tencent.liteav.videoencoder.TXIVideoEncoderListener;
import com.tencent.liteav.videoencoder.TXSVideoEncoderParam;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.TXLog;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.List;

import javax.microedition.khronos.egl.EGLContext;

/**
 * Function: 视频源管理,管理视频采集，视频预处理以及编码模块
 */
public class TXCCaptureAndEnc extends TXCModule implements TXIAudioRecordListener, TXIVideoPreprocessorListenerEx,
        TXIVideoEncoderListener, TXINotifyListener, TXCBackgroundPusher.TXIBackgroudPushListener, TXICaptureSourceListener {
    /**
     * Log tag shared by every TXCLog call in this class.
     */
    private static final String TAG = TXCCaptureAndEnc.class.getSimpleName();

    /**
     * Values for mVideoSrc. Screen source forces encoder type 1 in checkVideoEncoder and skips
     * delayed audio start in startPush.
     */
    private static final int VIDEO_SRC_CAMERA  = 0;
    private static final int VIDEO_SRC_SCREEN  = 1;
    
    /**
     * Last kind of background frame seen from the pusher, either a bitmap or a ready NAL. It is
     * only used to log when the kind changes.
     */
    private static final int PUSH_TYPE_UNKNOWN = 0;
    private static final int PUSH_TYPE_PIC     = 1;
    private static final int PUSH_TYPE_NAL     = 2;

    /**
     * States held in mStatus. startPush moves STOP to PUSHING, pausePusher moves PUSHING to PAUSE,
     * resumePusher moves it back, and stopPush returns to STOP from either.
     */
    private static final int PUSH_STATUS_STOP       = 0;
    private static final int PUSH_STATUS_PUSHING    = 1;
    private static final int PUSH_STATUS_PAUSE      = 2;

    /**
     * Compile-time switch that no shown method reads.
     */
    private static final boolean VIDEO_TIME_STAMP_TEST = false;


    /**
     * Created once in the constructor with this object as its extended listener, so processed
     * frames come back through didProcessFrame and willAddWatermark.
     */
    private TXCVideoPreprocessor           mVideoPreprocessor; //视频预处理器
    /**
     * Kept so startCameraPreview can hand it to each new capture source.
     */
    private TXICameraStopListener          mCameraStopListener;
    /**
     * Either a camera or a screen capture source, or null when nothing is capturing. Most GL work
     * is posted to its GL thread, so many methods do nothing without it.
     */
    private TXICaptureSource               mCaptureSource = null;
    /**
     * Running encoder, or null before the first frame and after any stop. Readers copy it into a
     * local first because stop methods can null it from another thread.
     */
    private TXCVideoEncoder                mVideoEncoder;

    /**
     * Kept so each encoder built by startEncoder gets it.
     */
    protected ITXLiveFrameListener         mLiveFrameListener;
    /**
     * Held weakly, so events are lost once the caller drops its own reference to the listener.
     */
    private WeakReference<TXINotifyListener> mNotifyListener;
    /**
     * Encoder type of the running encoder. It starts at -1, which differs from every type
     * checkVideoEncoder can choose, so the first frame always starts an encoder.
     */
    private int                            mEncoderType;
    /**
     * Parameters of the running encoder. width and height are zeroed by stopVideoEncoder, so they
     * read 0 whenever no encoder has been started since the last stop.
     */
    private TXSVideoEncoderParam           mVideoEncoderParam;
    private Context                        mContext           = null;
    /**
     * Private clone of the caller's config, replaced wholesale by setConfig. Some fields are also
     * written here, e.g. videoEncType on encoder fallback and realTimeMode on stopPush.
     */
    private TXCLivePushConfig              mConfig            = null;
    private int                            mVideoSrc          = VIDEO_SRC_CAMERA;
    private int                            mStatus            = PUSH_STATUS_STOP;
    /**
     * Kept so a new camera preview starts with the same rotation.
     */
    private int                            mRenderRotation    = 0;
    /**
     * Kept so resumePusher can reapply it after restarting the recorder.
     */
    private float                          mVolume            = 1.0f;
    /**
     * Kept so resumePusher can reapply it after restarting the recorder.
     */
    private int                            mReverbType        = 0;
    protected boolean                      mEnableReadRGBA    = false;
    /**
     * Starts as PUSH_TYPE_UNKNOWN, so the first background callback of either kind logs a change.
     */
    private int                            mCurrentPushType   = PUSH_TYPE_UNKNOWN;
    /**
     * Kept so a new camera preview starts with the same mirror setting even if setMirror was
     * called before any preview.
     */
    private boolean                        mFrontCameraMirror = false;
    /**
     * Added as EVT_USERID to every event bundle this class sends.
     */
    private long                           mUserID            = 0;

    /**
     * Kept so startCameraPreview can hand it to each new capture source.
     */
    private TXICameraStatusListener  mCameraStatusListener;
    //停止推流背景帧
    TXCBackgroundPusher      mBackgoundPusher;

    /**
     * Optional hook for custom texture processing, face points and texture teardown. Held weakly,
     * and every use checks both the reference and its target.
     */
    private WeakReference<TXICustomPreprocessListenner> mPreprocessListener;

    /**
     * Only the application context is kept, so this object does not hold on to the Context it was
     * given. The config starts at defaults until setConfig is called.
     */
    public TXCCaptureAndEnc(Context context){
        mVideoEncoderParam = null;
        mVideoEncoder      = null;
        mEncoderType = -1;
        mContext = context.getApplicationContext();
        mConfig  = new TXCLivePushConfig();
        mVideoPreprocessor = new TXCVideoPreprocessor(mContext, true);
        mVideoPreprocessor.setListenerEx(this);
        mVideoEncoderParam = new TXSVideoEncoderParam();
        mVideoEncoder      = null;
        mBackgoundPusher   = new TXCBackgroundPusher(this);
        TXCConfigCenter.getInstance().Init(mContext);
    }

    /**
     * Pushes the audio part of mConfig into the shared recorder. It runs on startPush and on
     * setConfig while pushing.
     */
    private void applyAudioParameter(){
        //判断是否自采集音频
        if((mConfig.customModeType & 1) != 0) {
            TXCAudioRecorder.getInstance().setIsCustomRecord(true);
            TXCAudioRecorder.getInstance().setChannels(mConfig.audioChannels);
            TXCAudioRecorder.getInstance().setSampleRate(mConfig.audioSample);
        } else {
            TXCAudioRecorder.getInstance().setChannels(1);
            TXCAudioRecorder.getInstance().setSampleRate(mConfig.audioSample);
        }
        TXCAudioRecorder.getInstance().enableAEC(mConfig.aecType);
        TXCAudioRecorder.getInstance().setMute(mMute);
        TXCAudioRecorder.getInstance().setAudioApi(mConfig.audioApi);
        TXCAudioRecorder.getInstance().setAudioInputPreset(mConfig.audioInputPreset);
        TXCAudioRecorder.getInstance().setApmConfig(mConfig.apmAecmEnable, mConfig.apmNsEnable,
                mConfig.apmNsLevel, mConfig.apmAgcEnable, mConfig.apmFixedGainDb);
    }
    //当视频采集分辨率发生变化时用该函数检测编码器是否需要重启
    private void checkVideoEncoder(int width, int height){

        // Maps the configured encoder choice to the internal encoder type: 0 gives 2, 1 gives 1, 2
        // gives 3, and any other value keeps the default of 2.
        int encType = 2;
        switch (mConfig.videoEncType) {
            case 0:
                encType = 2;
                break;
            case 1:
                encType = 1;
                break;
            case 2:
                encType = 3;
                break;
        }

        //如果是录屏，编码模式改为硬编
        if(VIDEO_SRC_SCREEN == mVideoSrc){
            // Screen capture always uses type 1, whatever videoEncType says.
            encType = 1;
        }
        int gop = mConfig.gop;
        if (null != mVideoEncoder){
            // A change in size, type or GOP restarts the encoder. fps and bitrate are not
            // compared, so they do not cause a restart on their own. Example: with a 720x1280
            // encoder and GOP 3, a 720x1280 frame under a config GOP of 2 restarts it.
            if ( mVideoEncoderParam.width  != width
            || mVideoEncoderParam.height != height
            || (mEncoderType != encType)
            || mVideoEncoderParam.gop != gop){
                startEncoder(width, height, encType);
            }
        }else{
            startEncoder(width, height, encType);
        }
    }

    /**
     * Called for each processed frame. The frame size of the processed texture decides the encoder
     * size, so a size change mid-stream restarts the encoder before that frame is pushed.
     */
    private void encodeFrame(int textureId, int width, int height) {
        checkVideoEncoder(width, height);

        // Local copy, so a concurrent stop that nulls the field cannot cause a null dereference
        // between the check and the call.
        TXCVideoEncoder encoder = mVideoEncoder;
        if (null != encoder) {
            encoder.pushVideoFrame(textureId, width, height, TXCTimeUtil.getTimeTick());
        }
    }


    /**
     * Builds the event bundle with user id, event id and current time tick. EVT_MSG is added only
     * for a non-null message.
     */
    private void onNotifyEvent(int evt, String errmsg)
    {
        // Unlike the Bundle overload below, this one always creates a fresh bundle.
        Bundle bundle = new Bundle();
        bundle.putLong("EVT_USERID", mUserID);
        bundle.putInt("EVT_ID", evt);
        bundle.putLong("EVT_TIME", TXCTimeUtil.getTimeTick());
        if( null != errmsg) {
            bundle.putCharSequence("EVT_MSG", errmsg);
        }
        TXCSystemUtil.notifyEvent(mNotifyListener, evt, bundle);
    }

    /**
     * 编码尺寸改变时自动调整水印参数
     * @param videoWidth
     * @param videoHeight
     */
    private void onVideoEncodeSizeChanged(int videoWidth, int videoHeight){
        // Size changes only re-place the watermark here. The encoder itself is resized later, by
        // checkVideoEncoder on the next processed frame.
        updateWatermark(videoWidth, videoHeight);
    }

    /**
     * Always replaces any running encoder: the old one is stopped first, then a new one is fully
     * configured before it is published to mVideoEncoder.
     */
    private void startEncoder(int width, int height, int encType) {
        TXCLog.d(TAG, "New encode size width = " + width + " height = " + height + " encType = " + encType);
        // This also zeroes the stored width and height, which are then rewritten below.
        stopVideoEncoder(mVideoEncoder);
        mEncoderType = encType;
        TXCVideoEncoder encoder = new TXCVideoEncoder(mEncoderType);
        encoder.enableReadRGBA(mEnableReadRGBA);
        encoder.setLiveFrameListener(mLiveFrameListener);

        // The encoder shares a GL context with its input. Bit 2 of customModeType means frames
        // come from the caller, so the encoder builds its own input EGL at this size. Otherwise it
        // borrows the capture source's context, or none when there is no source.
        EGLContext glContext = null;
        if ((mConfig.customModeType & 2) == 2) {
            glContext = encoder.createInputEGL(width, height);
        } else if (mCaptureSource != null) {
            glContext = mCaptureSource.getGLContext();
        } 

        // These fields are what checkVideoEncoder compares against on later frames, so they must
        // describe the encoder actually started.
        mVideoEncoderParam.width = width;
        mVideoEncoderParam.height = height;
        mVideoEncoderParam.fps = mConfig.fps;
        mVideoEncoderParam.gop = mConfig.gop;
        // Main profile in the config selects profile value 3, otherwise 1.
        mVideoEncoderParam.encoderProfile =
                mConfig.enableMainProfile ? 3 : 1;
        mVideoEncoderParam.encoderMode = 1;
        mVideoEncoderParam.glContext = glContext;
        encoder.setListener(this);
        encoder.setEventNotifyListener(this);

        // Bitrate and ID are applied after start, so start itself runs with whatever bitrate the
        // encoder holds by default.
        encoder.start(mVideoEncoderParam);

        encoder.setBitrate(mConfig.bitRate);
        encoder.setID(getID());
        // Published last, so other threads that read the field see an encoder that is already
        // started.
        mVideoEncoder = encoder;
    }
    /**
     * Stops and detaches the given encoder. Exceptions are caught and printed, so a failing stop
     * never reaches the caller. The stored size is zeroed even when encoder is null.
     */
    private void stopVideoEncoder(final TXCVideoEncoder encoder) {
        try {
            if (encoder != null) {
                encoder.stop();
                encoder.setListener(null);
            }
            // Zeroing makes getVideoWidth and getVideoHeight read 0 and guarantees the next
            // checkVideoEncoder sees a size change.
            mVideoEncoderParam.width = 0;
            mVideoEncoderParam.height = 0;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Applies a resolution change from setConfig to the running capture source. mConfig must
     * already hold the new config when this runs.
     */
    private void updateResolution(int oldResolution) {
        if (mCaptureSource != null && mCaptureSource.isCapturing() &&
                oldResolution != mConfig.resolution && 
                !mConfig.enableHighCapture && mVideoSrc == VIDEO_SRC_CAMERA) {
            // A live camera with a changed resolution and no high-capture mode is refreshed on its
            // GL thread. Here the derived size in mConfig is also computed on that thread, after
            // this method returns, not before.
            mCaptureSource.runOnGLThread(new Runnable() {
                @Override
                public void run(){
                    mConfig.updateResolution();
                    if (mCaptureSource != null) {
                        mCaptureSource.setVideoResolution(mConfig.resolution);
                        mCaptureSource.refreshCapture(false);
                    }
                }
            });
        } else {
            // In every other case the derived size is computed at once, and a capturing source
            // only gets the new resolution value posted to its GL thread without a capture
            // refresh.
            mConfig.updateResolution();
            //同步更新采集源的分辨率
            if (mCaptureSource != null && mCaptureSource.isCapturing()) {
                mCaptureSource.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                    if (mCaptureSource != null) {
                        mCaptureSource.setVideoResolution(mConfig.resolution);
                    }
                    }
                });
            }
        }
    }
    private void updatePauseImg() {

    }
    /**
     * Re-places the watermark from setConfig, but only if the current encoder orientation has a
     * watermark bitmap to show.
     */
    private void updateWatermark(){
        // True for a landscape encoder (width greater than height) with a landscape bitmap, or a
        // portrait encoder (width less than height) with a portrait bitmap. A square or unstarted
        // 0x0 encoder never qualifies.
        if((mVideoEncoderParam.width > mVideoEncoderParam.height
                && null != mConfig.watermarkConfigW.watermark) || !(mVideoEncoderParam.width >= mVideoEncoderParam.height
                || null == mConfig.watermarkConfigH.watermark)) {
            if(null != mCaptureSource) {
                mCaptureSource.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        updateWatermark(mVideoEncoderParam.width, mVideoEncoderParam.height);
                    }
                });
            }
        } 
    }
    /**
     * Sends the watermark for the given size to the preprocessor. The landscape config applies
     * when width is greater than height, the portrait config when height is greater. A square
     * frame gets neither, so the previous watermark stays.
     */
    private void updateWatermark(int videoWidth, int videoHeight){
        //重新设置水印
        if(videoWidth > videoHeight && null != mConfig.watermarkConfigW){
            // A watermarkWidth other than -1 means XF, YF and width are already fractions of the
            // frame and are passed through unchanged.
            if(mConfig.watermarkConfigW.watermarkWidth != -1){
                if(null != mVideoPreprocessor) {
                    mVideoPreprocessor.setWaterMark(mConfig.watermarkConfigW.watermark,
                            mConfig.watermarkConfigW.watermarkXF,
                            mConfig.watermarkConfigW.watermarkYF,
                            mConfig.watermarkConfigW.watermarkWidth);
                }
            }else{
                // With watermarkWidth of -1, pixel positions are turned into fractions of the
                // frame. Example: a 1280x720 frame, watermarkX 64, watermarkY 36 and a
                // 256-pixel-wide bitmap give 0.05, 0.05 and 0.2. A zero size is skipped, since
                // float division by zero would give infinite fractions.
                if(null != mVideoPreprocessor && videoWidth != 0 && videoHeight != 0) {
                    mVideoPreprocessor.setWaterMark(mConfig.watermarkConfigW.watermark,
                            mConfig.watermarkConfigW.watermarkX / (float)videoWidth,
                            mConfig.watermarkConfigW.watermarkY / (float)videoHeight,
                            mConfig.watermarkConfigW.watermark == null ? 0.f : mConfig.watermarkConfigW.watermark.getWidth() / (float)videoWidth);
                }
            }

        }
        // Same two cases as the landscape branch, using the portrait config and its fractions of
        // the portrait frame.
        if (videoWidth < videoHeight && null != mConfig.watermarkConfigH) {
            if(mConfig.watermarkConfigH.watermarkWidth != -1){
                if(null != mVideoPreprocessor) {
                    mVideoPreprocessor.setWaterMark(mConfig.watermarkConfigH.watermark,
                            mConfig.watermarkConfigH.watermarkXF,
                            mConfig.watermarkConfigH.watermarkYF,
                            mConfig.watermarkConfigH.watermarkWidth);
                }
            }else{
                if(null != mVideoPreprocessor && videoWidth != 0 && videoHeight != 0) {
                    mVideoPreprocessor.setWaterMark(mConfig.watermarkConfigH.watermark,
                            mConfig.watermarkConfigH.watermarkX / (float)videoWidth,
                            mConfig.watermarkConfigH.watermarkY / (float)videoHeight,
                            mConfig.watermarkConfigH.watermark == null?0.f:mConfig.watermarkConfigH.watermark.getWidth() / (float)videoWidth);
                }
            }
        }
    }
    /**
     * Changes the recorder at once without updating mConfig.aecType, so a later
     * applyAudioParameter or resume restores the configured type.
     */
    public void enableAEC(int type) {
        TXCAudioRecorder.getInstance().enableAEC(type);
    }
    public void enableReadRGBA(boolean enable) {
        // With an encoder running, the value goes to that encoder too. It is kept for the next
        // startEncoder.
        if(null != mVideoEncoder) {
            mVideoEncoder.enableReadRGBA(enable);
        }
        mEnableReadRGBA = enable;
    }
    /**
     * Formats as AEC type, then " | ", then "rate,channels", for example a 48000 Hz mono recorder
     * ends in "48000,1".
     */
    public String getAudioInfo() {
        return  TXCAudioRecorder.getInstance().getAECType() + " | " + 
                TXCAudioRecorder.getInstance().getSampleRate() + "," + 
                TXCAudioRecorder.getInstance().getChannels();
    }
    /**
     * Reports 0 when nothing is capturing.
     */
    public int getMaxZoom() {
        int maxZoom = 0;
        if(null == mCaptureSource) {
            return maxZoom;
        }
        
        maxZoom = mCaptureSource.getMaxZoom();
        return maxZoom;
    }
    public int getZoom() {
        int zoom = 0;
        if(null == mCaptureSource) {
            return zoom;
        }
        
        zoom = mCaptureSource.getZoom();
        return zoom;
    }
    /**
     * Returns false without a capture source, otherwise the source's own answer.
     */
    public boolean setZoom(int zoom) {
        if(null == mCaptureSource) {
            return false;
        }
        
        return mCaptureSource.setZoom(zoom);
    }
    /**
     * Returns null, not an empty list, when nothing is capturing.
     */
    public List<Integer> getZoomRatios() {
        if(null == mCaptureSource) {
            return null;
        }
        
        return mCaptureSource.getZoomRatios();
    }
    public boolean isFlashLightOn() {
        if (null == mCaptureSource) {
            return false;
        }
        
        return mCaptureSource.isFlashLightOn();
    }
    public TXCLivePushConfig getConfig() {
        return mConfig;
    }
    /**
     * Replaces the whole config. A null config resets to defaults. Audio, orientation, pause image
     * and watermark changes reach the live pipeline only while pushing.
     */
    public void setConfig(TXCLivePushConfig config) {
        // Captured before replacement so updateResolution can tell whether the resolution changed.
        int oldResolution = mConfig.resolution;

        boolean updateWaterMark = false;
        boolean updatePauseImg = false;
        if (config != null) {
            // Changes are detected by comparing the old config with the new one before it is
            // replaced.
            if (mConfig.pauseImgW != config.pauseImgW
                    || mConfig.pauseImgH != config.pauseImgH
                    || mConfig.pauseTime != config.pauseTime
                    || mConfig.pauseFps != config.pauseFps) {
                updatePauseImg = true;
            }
            // A watermark change is only noticed when the old config had a watermark config for
            // that orientation.
            if(null != mConfig.watermarkConfigW && !mConfig.watermarkConfigW.equals(config.watermarkConfigW) ){
                updateWaterMark = true;
            }
            if(null != mConfig.watermarkConfigH && !mConfig.watermarkConfigH.equals(config.watermarkConfigH) ){
                updateWaterMark = true;
            }
        }

        if (config != null) {
            try {
                // Cloned so later edits to the caller's object do not change the running pipeline.
                // A failed clone falls back to defaults, not to the caller's values.
                mConfig = (TXCLivePushConfig) config.clone();
            } catch (CloneNotSupportedException ex) {
                mConfig = new TXCLivePushConfig();
                ex.printStackTrace();
            }
        } else {
            mConfig = new TXCLivePushConfig();
        }
        // Runs whether or not a push is active, so resolution follows the config even during
        // preview only.
        updateResolution(oldResolution);
        
        // Audio settings and orientation go to the recorder and source only while pushing.
        // startPush applies the audio settings itself otherwise.
        if (isPushing()) {
            applyAudioParameter();

            if (null != mCaptureSource) {
                mCaptureSource.setCaptureOrientation(mConfig.homeOrientation);
            }

            if(updatePauseImg) {
                updatePauseImg();
            }
            
            if(updateWaterMark) {
                updateWatermark();
            }
        }
    }
    
    /**
     * Size of the running encoder, or 0 after any stop until the next frame restarts it.
     */
    public int getVideoWidth() {
        return mVideoEncoderParam.width;
    }

    public int getVideoHeight() {
        return mVideoEncoderParam.height;
    }
    /**
     * Reads the GOP of the last started encoder, which can differ from mConfig.gop until the next
     * frame triggers a restart.
     */
    public int getVideoGop() {
        if (null == mVideoEncoderParam) {
            return 0;
        } else {
            return mVideoEncoderParam.gop;
        }
    }
    public int getMusicDuration(String path) {
        // TODO:待实现
        return 0;
    }
    /**
     * Reads the shared recorder, so it reflects any AEC change made through enableAEC as well as
     * through the config.
     */
    public boolean isAECEnable() {
        return TXCAudioRecorder.getInstance().getAECType() != TXEAudioDef.TXE_AEC_NONE;
    }
    /**
     * True for any capture source, including screen capture, not only a camera preview.
     */
    public boolean isCameraPreviewing() {
        return null != mCaptureSource;
    }
    /**
     * True while paused as well as while pushing.
     */
    public boolean isPushing() {
        return mStatus != PUSH_STATUS_STOP;
    }
    public boolean pauseBGM() {
        // TODO:待实现
        return true;
    }
    public boolean playBGM(String BGMPath) {
        // TODO:待实现
        return true;
    }
    /**
     * Works only from PUSHING. Bit 1 of pauseFlag pauses video and bit 2 pauses audio, so
     * pauseFlag 3 pauses both.
     */
    public void pausePusher() {
        if (mStatus != PUSH_STATUS_PUSHING) {
            TXCLog.w(TAG, "ignore pause push when is not pushing, status:" + mStatus);
            return;
        }
        // The status changes before any side effect, so onPushNal starts forwarding background
        // NALs as soon as they arrive.
        mStatus = PUSH_STATUS_PAUSE;

        TXCLog.d(TAG, "pausePusher");
        // Live capture stops, and unless pushing audio only, the background pusher takes over. It
        // gets the pause fps, duration, image size and the last encoder size as its output size.
        if((1 & mConfig.pauseFlag) == 1){
            if(null != mCaptureSource) {
                mCaptureSource.stopCapture();
            }
            // Needs a capture source, because background bitmaps are processed on that source's GL
            // thread in onPushBitmap.
            if (null != mBackgoundPusher && !mConfig.pureAudioPush && null != mCaptureSource) {
                int fps = mConfig.pauseFps;
                int span = mConfig.pauseTime;
                mBackgoundPusher.start(fps, span, mConfig.pauseImgW, mConfig.pauseImgH,
                        mVideoEncoderParam.width, mVideoEncoderParam.height);
            }
        }
        
        // Audio pause is done by muting the recorder, not by stopping it.
        if((2 & mConfig.pauseFlag) == 2){
            TXCAudioRecorder.getInstance().setMute(true);
        }
    }

    /**
     * Works only from PAUSE and reverses what pausePusher did for the bits set in pauseFlag.
     */
    public void resumePusher() {
        if (mStatus != PUSH_STATUS_PAUSE) {
            TXCLog.w(TAG, "ignore resume push when is not pause, status:" + mStatus);
            return;
        }
        mStatus = PUSH_STATUS_PUSHING;
        TXCLog.d(TAG, "resumePusher");

        // The background pusher is stopped before capture restarts, so the two frame sources do
        // not overlap.
        if((1 & mConfig.pauseFlag) == 1) {
            if(null != mBackgoundPusher && !mConfig.pureAudioPush) {
                mBackgoundPusher.stop();
            }
            if (null != mCaptureSource) {
                //保持之前的状态
                mCaptureSource.setZoom(mConfig.cameraZoomIndex);
                // The zoom is applied before capture starts again.
                mCaptureSource.startCapture();
            }
        }
        
        // Restores the user's own mute state rather than forcing unmute.
        if((2 & mConfig.pauseFlag) == 2){
            TXCAudioRecorder.getInstance().setMute(mMute);
            // For microphone capture the recorder is fully restarted, and every value kept in this
            // object or the config is reapplied, because stopRecord is called first.
            if((mConfig.customModeType & 1) == 0){
                TXCAudioRecorder.getInstance().stopRecord();

                TXCAudioRecorder.getInstance().setSampleRate(mConfig.audioSample);
                TXCAudioRecorder.getInstance().enableAEC(mConfig.aecType);
                TXCAudioRecorder.getInstance().setReverbType(mReverbType);

                TXCAudioRecorder.getInstance().setVolume(mVolume);
                TXCAudioRecorder.getInstance().setMute(mMute);
                TXCAudioRecorder.getInstance().setListener(this);
                TXCAudioRecorder.getInstance().startRecord(mContext);
            }
        }
    }

    public boolean resumeBGM(){
        return true;
    }
    public boolean stopBGM(){

        return true;
    }
    public void setBGMNotify(TXLivePusher.OnBGMNotify notify) {

    }
    /**
     * Stored as well as applied, so resumePusher can reapply it after a recorder restart.
     */
    public boolean setMicVolume(float volume) {
        mVolume = volume;
        TXCAudioRecorder.getInstance().setVolume(volume);
        return true;
    }
    public boolean setBGMVolume(float volume) {
        return true;
    }
    /**
     * Passed straight to the recorder. It only takes effect in custom audio mode, set by bit 1 of
     * customModeType.
     */
    public void sendCustomPCMData(byte[] pcmData) {
        TXCAudioRecorder.getInstance().sendCustomPCMData(pcmData);
    }
    /**
     *  发送自定义视频帧，帧尺寸不得小于当前推流分辨率
     * @param videoRawData 原始视频帧数据
     * @param videoFormat 视频帧格式
     * @param width 视频帧宽度
     * @param height 视频帧高度
     * @return int
     * -5  推流配置为空
     * -4  分辨率设置太大或者太小
     * -1  解析分辨率参数错误
     * -1000 纯音频推流
     *  0  正常返回
     */
    public int  sendCustomVideoData(byte[] videoRawData, int videoFormat, int width, int height) {
        //获取推流配置
        TXCLivePushConfig config = mConfig;
        // Checks run in this order: null config, unknown resolution, frame too small, then pure
        // audio. So a too-small frame returns -4 even during an audio-only push.
        if (config == null) {
            return -5;
        }
        //根据输入帧的尺寸和视频推流分辨率进行判断
        int exptWidth = 640;
        // Every known resolution overwrites this pair, and unknown values return -1, so these
        // starting values are never used for a size check.
        int exptHeight = 368;
        //判断当前的分辨率参数
        switch (config.resolution) {
            case 0:
                exptWidth = 368;
                exptHeight = 640;
                break;
            case 1:
                exptWidth = 544;
                exptHeight = 960;
                break;
            case 2:
                exptWidth = 720;
                exptHeight = 1280;
                break;
            case 3:
                exptWidth = 640;
                exptHeight = 368;
                break;
            case 4:
                exptWidth = 960;
                exptHeight = 544;
                break;
            case 5:
                exptWidth = 1280;
                exptHeight = 720;
                break;
            //竖屏分辨率
            case 31:
                exptWidth = 1080;
                exptHeight = 1920;
                break;
            case 30:
                exptWidth = 1920;
                exptHeight = 1080;
                break;
            case 33:
                exptWidth = 1080;
                exptHeight = 2160;
                break;
            case 32:
                exptWidth = 2160;
                exptHeight = 1080;
                break;
            // Only the ten listed resolution values are accepted.
            default:
                TXCLog.e(TAG, "sendCustomYUVData: invalid video_resolution");
                return -1;
        }
        // Each dimension must be at least the expected size. Example: resolution 1 expects
        // 544x960, so a 720x1280 frame passes but a 1280x720 frame fails on height, 720 being less
        // than 960.
        if (exptWidth > width  || exptHeight > height) {
            //当前设置的分辨率比输入帧的分辨率尺寸大
            return -4;
        }
        // An audio-only push also stops any running encoder, though the field still points at the
        // stopped encoder afterwards.
        if (config.pureAudioPush) {
            stopVideoEncoder(mVideoEncoder);
            return -1000;
        }
        //判断是否使用硬编码，如果修改编码器尺寸参数则关闭重新启动编码器
        checkVideoEncoder(exptWidth, exptHeight);
        // The encoder is sized to the expected resolution, while the frame is pushed at its own
        // larger size.
        TXCVideoEncoder encoder = mVideoEncoder;
        if (null != encoder) {
            encoder.pushVideoFrame(videoRawData, videoFormat, width, height, TXCTimeUtil.getTimeTick());
        }
        return 0;
    }
    /**
     * Stored for future camera previews and passed on to the current source if there is one.
     */
    public void setCameraStatusListener(TXICameraStatusListener l) {
        mCameraStatusListener = l;
        if (null != mCaptureSource) {
            mCaptureSource.setCameraStatusListener(l);
        }
    }
    public void setCameraStopListener(TXICameraStopListener l) {
        mCameraStopListener = l;
        if (null != mCaptureSource) {
            mCaptureSource.setCameraStopListener(l);
        }
    }
    /**
     * Without a capture source this does nothing at all. The change is posted to the source's GL
     * thread.
     */
    public void setEncoderParam(final int bitrate, final int width, final int height) {
        if (null != mCaptureSource) {
            mCaptureSource.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    // A zero width, height or bitrate means leave that value unchanged. Size and
                    // bitrate are checked separately, so either can be changed alone.
                    if (width != 0 && height != 0) {
                        mConfig.width = width;
                        mConfig.height = height;
                        if ( mCaptureSource != null) {
                            mCaptureSource.setVideoEncSize(width, height);
                        }
                    }
                    // The bitrate reaches mConfig only when an encoder is running. Otherwise it is
                    // dropped, not kept for the next encoder.
                    if (bitrate != 0 && mVideoEncoder != null) {
                        mConfig.bitRate = bitrate;
                        mVideoEncoder.setBitrate(bitrate);
                    }
                }
            });
        }
    }
    public void setExposureCompensation(float value) {
        if(null == mCaptureSource) {
            return;
        }
        
        mCaptureSource.setExposureCompensation(value);
    }
    /**
     * Forwarded to the preprocessor. A null bitmap is passed on as well.
     */
    public void setFilter(Bitmap bmp) {
        if(null != mVideoPreprocessor) {
            mVideoPreprocessor.setFilterImage(bmp);
        }
    }
    /**
     * Marked for API 18 and above. Returns false only when there is no preprocessor, otherwise the
     * preprocessor's result.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public boolean setGreenScreenFile(String path) {
        if(null == mVideoPreprocessor) {
            return false;
        }
        
        boolean result = mVideoPreprocessor.setGreenScreenFile(path, true);
        return result;
    }
    public void setHandTmpl(String motionTmplPath) {
        if (null != mVideoPreprocessor) {
            mVideoPreprocessor.setHandTmpl(motionTmplPath);
        }
    }

    /**
     * Keeps the module ID and the running encoder's ID in step. Later encoders get it in
     * startEncoder through getID.
     */
    @Override
    public void setID(String ID) {
        super.setID(ID);

        TXCVideoEncoder encoder = mVideoEncoder;
        if (null != encoder) {
            encoder.setID(ID);
        }
    }
    /**
     * Receiver of all encoded video and audio output from this object.
     */
    public void setListener(TXICaptureAndEncDelegate listener) {
        mListener = listener;
    }
    public void setLiveFrameListener(ITXLiveFrameListener l) {
        // With an encoder running, the listener goes to that encoder too. It is kept for the next
        // startEncoder.
        if(null != mVideoEncoder) {
            mVideoEncoder.setLiveFrameListener(l);
        }
        mLiveFrameListener = l;
    }
    /**
     * The value is stored even with no source, but the return value reports whether a live source
     * received it.
     */
    public boolean setMirror(boolean isMirror) {
        mFrontCameraMirror = isMirror;
        if(null == mCaptureSource) {
            return false;
        }
        
        mCaptureSource.setMirror(isMirror);
        return true;
    }

  public void setMotionTmpl(String motionTmplPath) {
    if (null != mVideoPreprocessor) {
      mVideoPreprocessor.setMotionTmpl(motionTmplPath);
    }
  }

  /**
   * Stored so applyAudioParameter and resumePusher restore this choice rather than a default.
   */
  public void setMute(boolean mute){
        mMute = mute;
        TXCAudioRecorder.getInstance().setMute(mute);
    }
    public void setNeedAEKit(boolean needAEKit)
    {
        if (null != mVideoPreprocessor) {
            mVideoPreprocessor.setNeedAEKit(needAEKit);
        }
    }
    /**
     * Only a weak reference is kept, so the caller must hold the listener itself.
     */
    public void setNotifyListener(TXINotifyListener listener) {
        mNotifyListener = new WeakReference<TXINotifyListener>(listener);
    }

    public void setRenderRotation(int rotation) {
        mRenderRotation = rotation;
        if(null == mCaptureSource) {
            return;
        }
        
        mCaptureSource.setRenderRotation(rotation);
    }

    /**
     * Only a weak reference is kept, so the caller must hold the listener itself.
     */
    public void setCustomPreprocessListenner(TXICustomPreprocessListenner listenner) {
        mPreprocessListener = new WeakReference<TXICustomPreprocessListenner>(listenner);
    }
    
    /**
     * Stored so resumePusher can reapply it after a recorder restart. Each call also reports a
     * usage event.
     */
    public void setReverb(int reverbType) {
        mReverbType = reverbType;

        TXCAudioRecorder.getInstance().setReverbType(reverbType);

        Context context = mContext;
        TXCDRApi.txReportDAU(context, TXCDRDef.DR_DAU_EVENT_ID_REVERB);
    }
    public void setSpecialRatio(float ratio) {
        if (null != mVideoPreprocessor) {
            mVideoPreprocessor.setFilterMixLevel(ratio);
        }
    }
    /**
     * The numeric user id becomes the module ID as a decimal string, for example 42 becomes "42".
     */
    public void setUserID(long userID) {
        mUserID = userID;
        setID(mUserID + "");
    }

    /**
     * Builds and starts a camera source that renders into the given view. It needs a non-null
     * view, since getVideoView is called on it.
     */
    public void startCameraPreview(TXCloudVideoView cloudVideoView) {
        if (mConfig.pureAudioPush) {
            TXCLog.e(TAG, "enable pure audio push , so can not start preview!");
            return;
        }

        // An existing source is only logged here. Its reference is then overwritten without being
        // stopped.
        if (null != mCaptureSource) {
            TXCLog.e(TAG, "startCameraPreview maybe maybe error : last preview not been stop,please call  stopCameraPreview!");
        }

        // A texture view is added when the container has no video view yet.
        if (cloudVideoView.getVideoView() == null) {
            TXCLog.i(TAG, "videoView : new ");
            cloudVideoView.addVideoView(new TXCTextureView(cloudVideoView.getContext()));
        }

        mVideoSrc = VIDEO_SRC_CAMERA;

        // The source gets the current config and reports frames and lifecycle through this object.
        mCaptureSource = new TXCCameraCaptureSource(mContext, mConfig, cloudVideoView);
        mCaptureSource.setListener(this);
        mCaptureSource.setNotifyListener(this);
        mCaptureSource.start();

        // Settings saved while no preview existed are applied after start so the new source
        // matches them.
        mCaptureSource.setMirror(mFrontCameraMirror);
        mCaptureSource.setRenderRotation(mRenderRotation);
        mCaptureSource.setCameraStatusListener(mCameraStatusListener);
        mCaptureSource.setCameraStopListener(mCameraStopListener);

        //保持之前的状态
        mCaptureSource.setZoom(mConfig.cameraZoomIndex);
    }
    /**
     * Returns -2 when already pushing or paused, 0 otherwise. Video encoding is not started here;
     * the encoder starts on the first processed frame.
     */
    public int startPush() {
        if (isPushing()) {
            TXCLog.w(TAG, "ignore startPush when pushing, status:" + mStatus);
            return -2;
        }

        // Crash reporting is set up on each successful start call.
        TXCDRApi.initCrashReport(mContext);

        mStatus = PUSH_STATUS_PUSHING;
        TXCLog.d(TAG, "startPusher");
        applyAudioParameter();
        TXCAudioRecorder.getInstance().setListener(this);
        // Recording starts at once for audio-only pushes, screen capture, no source, or a source
        // already capturing.
        if ((mConfig != null && mConfig.pureAudioPush) ||  mVideoSrc == VIDEO_SRC_SCREEN ||
                mCaptureSource == null || mCaptureSource.isCapturing()) {

            TXCAudioRecorder.getInstance().startRecord(mContext);
        } else {
            // Otherwise the camera source is told to delay audio recording.
            if (mCaptureSource != null) {
                mCaptureSource.delayRecordAudio(true);
            }
        }
        TXCDRApi.txReportDAU(mContext, TXCDRDef.DR_DAU_EVENT_ID_LIVE_PUSH);
        return 0;
    }
    public void startScreenCapture() {
        // 录屏需要android5.0以上版本
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // Below API 21 the failure is reported as an event and no source is created.
            Bundle bundle = new Bundle();
            bundle.putString("EVT_MSG", "录屏失败,不支持的Android系统版本,需要5.0以上的系统");
            onNotifyEvent(-1309, bundle);
            TXLog.e(TAG, "Screen capture need running on Android Lollipop or higher version, current:" + Build.VERSION.SDK_INT);
            return;
        }
        
        // mVideoSrc must be set before frames arrive, since checkVideoEncoder reads it to force
        // encoder type 1.
        mVideoSrc = VIDEO_SRC_SCREEN;

        mCaptureSource = new TXCScreenCaptureSource(mContext, mConfig);
        mCaptureSource.setNotifyListener(this);
        mCaptureSource.setListener(this);
        mCaptureSource.start();
        TXCDRApi.txReportDAU(mContext, TXCDRDef.DR_DAU_EVENT_ID_SCREEN_CAPTURE);
    }

    /**
     * Tears down the current capture source. The order matters: frames are cut off first, then
     * GL-side cleanup is posted, then the source is stopped.
     */
    public void stopCameraPreview(boolean isNeedToBlack) {
        if (null == mCaptureSource) {
            return;
        }

        // Detaching first stops further frames from reaching the preprocessor and encoder.
        mCaptureSource.setListener(null);

        // Taking and clearing the field means no later frame can push into this encoder. The GL
        // task below still receives the old encoder to stop.
        final TXCVideoEncoder encoder = mVideoEncoder;
        mVideoEncoder = null;

        // Posted before stop, so preprocessor release and encoder stop run on the GL thread that
        // owns their resources.
        mCaptureSource.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                try {
                    onCaptureDestroy();
                    stopVideoEncoder(encoder);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        // isNeedToBlack is passed straight to the source's stop.
        mCaptureSource.stop(isNeedToBlack);
        mCaptureSource = null;
    }
    /**
     * Stops the encoder without touching capture. The next processed frame will start a fresh
     * encoder through checkVideoEncoder.
     */
    public void stopEncoder() {
        final TXCVideoEncoder encoder = mVideoEncoder;
        if (null == encoder) {
            return;
        }

        // Cleared before the stop is posted, so new frames start a fresh encoder instead of
        // reaching the stopping one.
        mVideoEncoder = null;
        if(null != mCaptureSource) {
            mCaptureSource.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    stopVideoEncoder(encoder);
                }
            });
        } else{
            stopVideoEncoder(encoder);
        }
    }
    /**
     * Works from PUSHING or PAUSE. Capture and preview keep running; only audio, encoding and
     * background frames stop.
     */
    public void stopPush() {
        if (!isPushing()) {
            TXCLog.w(TAG, "ignore stopPush when not pushing, status:" + mStatus);
            return;
        }
        TXCLog.d(TAG, "stopPusher");
        mStatus = PUSH_STATUS_STOP;
        // The listener is cleared so no more audio callbacks reach the delegate.
        TXCAudioRecorder.getInstance().stopRecord();
        TXCAudioRecorder.getInstance().setListener(null);

        // Any frame still arriving while capture runs will restart the encoder through
        // checkVideoEncoder.
        stopEncoder();
        mConfig.realTimeMode = false;

        // Stopped even if the push was not paused.
        if(null != mBackgoundPusher) {
            mBackgoundPusher.stop();
        }
    }

    /**
     * Stops encoding before the source, then drops the source reference.
     */
    public void stopScreenCapture() {
        if (null == mCaptureSource) {
            return;
        }

        // With the source still set, the encoder stop is posted to its GL thread.
        stopEncoder();
        mCaptureSource.stop(false);
        mCaptureSource = null;
    }
    /**
     * Done on the GL thread: the capture is refreshed with the switch flag set, then the watermark
     * is reapplied for the current encoder size.
     */
    public void switchCamera() {
        if (null == mCaptureSource) {
            return ;
        }
        
        // Runs later on the GL thread, which is why mCaptureSource is checked again inside.
        mCaptureSource.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                if ( mCaptureSource != null) {
                    mCaptureSource.refreshCapture(true);
                }
                updateWatermark(mVideoEncoderParam.width, mVideoEncoderParam.height);
            }
        });
    }
    /**
     * Returns false without a capture source, otherwise the source's own result.
     */
    public boolean turnOnFlashLight(boolean enable) {
        if (null == mCaptureSource) {
            return false;
        }

        return mCaptureSource.turnOnFlashLight(enable);
    }
    /**
     * Forwarded to the preprocessor.
     */
    public void updateBeauty(BeautyConfig.Beauty beauty, boolean open) {
        if (null != mVideoPreprocessor) {
            mVideoPreprocessor.updateBeauty(beauty, open);
        }
    }
    public void updateElements(List<LiveElement> elements) {
        if (null != mVideoPreprocessor) {
            mVideoPreprocessor.updateElements(elements);
        }
    }

    /**
     * Output side of the pipeline. It receives encoded video NALs and format, encoded audio, and
     * raw PCM as recorded.
     */
    public interface TXICaptureAndEncDelegate {
        void onEncVideo(TXSNALPacket packet);

        void onEncVideoFormat(MediaFormat format);

        void onEncAudio(byte[] data, long timeStamp, int sampleRate, int channels);
        
        void onRecordPcm(byte[] data, long timeStamp, int sampleRate, int channels, int bitsPerSample);
    }

    /**
     * Read into a local in every callback, so it can be swapped or cleared while callbacks run.
     */
    private TXICaptureAndEncDelegate mListener = null;
    /**
     * The user's mute choice, restored on resume and on every applyAudioParameter.
     */
    private boolean mMute = false;





    /**
     * Capture source callback when its surface is created. The preprocessor is released and the
     * configured zoom is applied to the new capture.
     */
    @Override
    public void onCaptureCreate(SurfaceTexture surface){
        if(null != mVideoPreprocessor){
            mVideoPreprocessor.release();
        }
        //保持之前的状态
        setZoom(mConfig.cameraZoomIndex);
    }

    /**
     * Capture source callback on teardown. It releases the preprocessor, stops and clears the
     * encoder, and tells the custom preprocess listener its texture is gone.
     */
    @Override
    public void onCaptureDestroy() {
        if(null != mVideoPreprocessor) {
            mVideoPreprocessor.release();
        }
        // The field is cleared so the next frame after a new capture starts a fresh encoder.
        stopVideoEncoder(mVideoEncoder);
        mVideoEncoder = null;

        //回调custompreprocess销毁事件
        WeakReference<TXICustomPreprocessListenner> weakReference = mPreprocessListener;
        // The listener is read through the field again rather than the local copy.
        if (null != weakReference) {
            TXICustomPreprocessListenner listenner = mPreprocessListener.get();
            if (null != listenner){
                listenner.onTextureDestoryed();
            }
        }
    }

    /**
     * Entry point for every captured frame. Frames are dropped when there is no preprocessor, the
     * push is audio only, or the source has been cleared.
     */
    @Override
    public void onCaptureFrame(TXSVFrame vframe) {
        TXCVideoPreprocessor preprocessor = mVideoPreprocessor;
        if (null == preprocessor) {
            return;
        } else if (mConfig.pureAudioPush) {
            return;
        } else {
            //有采集源时才处理视频数据
            TXICaptureSource source = mCaptureSource;
            if (null == source) {
                return;
            }
        }

        // The encode size carried by the frame is compared with the running encoder's size. A
        // mismatch re-places the watermark before processing, so the first frame at the new size
        // already gets it.
        TXSVideoEncoderParam param = mVideoEncoderParam;
        // While no encoder is running the stored size is 0x0, so every frame takes this branch
        // until one starts.
        if (param.height != vframe.encHeight || param.width != vframe.encWidth){
            onVideoEncodeSizeChanged(vframe.encWidth, vframe.encHeight);
        }
        // The preprocessor calls back into willAddWatermark and then didProcessFrame for this
        // frame.
        preprocessor.processFrame(vframe, vframe.textureType, 0);
    }

    /**
     * Processed texture from the preprocessor. It goes to the encoder, which is started or resized
     * here as needed.
     */
    @Override
    public void didProcessFrame(TXSVFrame vframe, long time) {
        encodeFrame(vframe.textureId, vframe.width, vframe.height);
    }

    @Override
    public void didProcessFrame(byte[] rgba, int frameType, int width, int height, long time) {}


    /**
     * Face points from the preprocessor go to the custom preprocess listener if it is still alive.
     */
    @Override
    public void didDetectFacePoints(float[] points) {
        WeakReference<TXICustomPreprocessListenner> weakReference = mPreprocessListener;
        if (null != weakReference) {
            TXICustomPreprocessListenner listenner = mPreprocessListener.get();
            if (null != listenner){
                listenner.onDetectFacePoints(points);
            }
        }
    }

    /**
     * Background pusher callback during pause. It feeds a still image through the same
     * preprocessing and encoding path as live frames.
     */
    @Override
    public void onPushBitmap(final Bitmap imgBitmap, final ByteBuffer buffer, final int dstWidth, final int dstHeight) {
        // Only records the kind of background frame, for logging.
        if (mCurrentPushType != PUSH_TYPE_PIC) {
            TXCLog.d(TAG, String.format("onPushBitmap pushtype change : %d -> %d", mCurrentPushType, PUSH_TYPE_PIC));
            mCurrentPushType = PUSH_TYPE_PIC;
        }

        // Without a capture source there is no GL thread, so the bitmap is dropped.
        if (null != mCaptureSource) {
            mCaptureSource.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        int textureWidth = imgBitmap.getWidth();
                        int textureHeight = imgBitmap.getHeight();
                        // The image is cropped to the target aspect, and mirroring and rotation
                        // are reset, because the preprocessor keeps these settings.
                        CropRect cropRect = TXCSystemUtil.cropTexture(textureWidth, textureHeight, dstWidth, dstHeight);

                        mVideoPreprocessor.setCrop(cropRect);
                        mVideoPreprocessor.setMirror(false);
                        mVideoPreprocessor.setOutputFrameSize(dstWidth, dstHeight);
                        mVideoPreprocessor.setRotate(0);
                        // Pixels come from the buffer's backing array, so it must be array-backed.
                        // Any exception, including one from array(), is caught and printed.
                        mVideoPreprocessor.processFrame(buffer.array(), textureWidth, textureHeight, 0, 2, 0, true);

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public void onPushStop() {

    }

    /**
     * Background pusher callback with a ready NAL. It goes straight to the delegate with fresh
     * timestamps, skipping the encoder.
     */
    @Override
    public void onPushNal(TXSNALPacket nal) {
        if (mCurrentPushType != PUSH_TYPE_NAL) {
            TXCLog.d(TAG, String.format("onPushNal pushtype change : %d -> %d", mCurrentPushType, PUSH_TYPE_NAL));
            mCurrentPushType = PUSH_TYPE_NAL;
        }

        // NALs are forwarded only while paused. Ones that arrive in any other state are dropped.
        if(mStatus != PUSH_STATUS_PAUSE) {
            return;
        }

        TXICaptureAndEncDelegate listener = mListener;
        if (null == nal || null == listener) {
            return;
        }
        // Both stamps come from the current time tick, with pts set one above a second reading so
        // it is never before dts on a steady clock.
        nal.dts = TXCTimeUtil.getTimeTick();
        nal.pts = TXCTimeUtil.getTimeTick() + 1;
        listener.onEncVideo(nal);

    }

    /**
     * Preprocessor hook before the watermark is drawn. It runs the custom texture hook, renders
     * the result through the capture source, and returns the texture id used from then on.
     */
    @Override
    public int willAddWatermark(TXSVFrame vframe) {
        //1.在底层编码器滤镜前，先调用外部滤镜逻辑
        WeakReference<TXICustomPreprocessListenner> weakReference = mPreprocessListener;
        // The custom listener may return a different texture id. That id replaces the frame's and
        // is what gets rendered and encoded.
        if (null != weakReference) {
            TXICustomPreprocessListenner listenner = mPreprocessListener.get();
            if (null != listenner){
                //外部滤镜处理当前显示纹理，并在属性定义的纹理上画图。
                vframe.textureId = listenner.onTextureCustomProcess(vframe.textureId, vframe.width, vframe.height);
            }
        }
        
        //2.交给采集源渲染
        if(null != mCaptureSource) {
            // Rendering goes through the capture source, so a frame that arrives after the source
            // is cleared is not shown.
            mCaptureSource.render(vframe);
        }
        // The returned id is the one the preprocessor continues with.
        return vframe.textureId;
    }

    /**
     * Encoder callback asking for an encoder to be released. It is stopped on the GL thread when
     * there is a source, otherwise inline. Errors are caught and printed either way.
     */
    @Override
    public void onReleaseEncoder(final TXCVideoEncoder encoder){
        if(null != mCaptureSource) {
            mCaptureSource.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (encoder != null) {
                            encoder.stop();
                            encoder.setListener(null);
                        }
                    }catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
        }else {
            if (encoder != null) {
                try {
                    encoder.stop();
                    encoder.setListener(null);
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Raw recorded PCM goes to the delegate unchanged.
     */
    @Override
    public void onRecordPcmData(byte[] pcmData, long timeStamp, int sampleRate, int channels, int bitsPerSample) {
        TXICaptureAndEncDelegate listener = mListener;
        if (null != listener) {
            listener.onRecordPcm(pcmData, timeStamp, sampleRate, channels, bitsPerSample);
        }
    }

    /**
     * Encoded audio goes to the delegate. The encType argument is not passed on.
     */
    @Override
    public void onRecordEncData(byte[] encData, long timeStamp, int sampleRate, int channels, int encType) {
        TXICaptureAndEncDelegate listener = mListener;
        if (null != listener) {
            listener.onEncAudio(encData, timeStamp, sampleRate, channels);
        }
    }

    /**
     * Recorder errors are always logged. Only the codes below are turned into events for the
     * notify listener.
     */
    @Override
    public void onRecordError(int errCode, String errMsg){
        TXCLog.w(TAG, "onRecordError code = " + errCode + ":" + errMsg);
        // A missing microphone permission and a failed open both map to the same event with the
        // same message.
        if (errCode == TXEAudioDef.TXE_AUDIO_RECORD_ERR_NO_MIC_PERMIT ||
                errCode == TXEAudioDef.TXE_AUDIO_RECORD_ERR_OPEN_FAILED){
            onNotifyEvent(-1302, "打开麦克风失败");
        }

        //回调采样率变化的statusMsg
        if (errCode == TXEAudioDef.TXE_AUDIO_RECORD_SAMPLERATE_CHANGE){
            // A sample rate change is reported with the recorder's own message.
            onNotifyEvent(1009, errMsg);
        }
    }

    /**
     * Encoder output. Result 0 forwards the NAL, and one other code triggers an encoder type
     * switch.
     */
    @Override
    public void onEncodeNAL(TXSNALPacket nal, int result) {
        TXICaptureAndEncDelegate listener = mListener;
        // A null NAL with result 0 is dropped silently.
        if (result == 0) {
            if (null != listener && null != nal) {
                listener.onEncVideo(nal);
            }
        } else if (result == 10000004) {
            // Switching videoEncType to 0 makes the next checkVideoEncoder choose type 2, which
            // differs from 1 and restarts the encoder. Screen capture forces type 1 again, so it
            // gets no switch.
            if (mEncoderType == 1) {
                mConfig.videoEncType = 0;
                onNotifyEvent(1103, "硬编码启动失败,采用软编码");
            }
        }
    }

    /**
     * Encoder output format goes to the delegate when one is set.
     */
    @Override
    public void onEncodeFormat(MediaFormat format) {
        TXICaptureAndEncDelegate listener = mListener;
        if(null != listener) {
            listener.onEncVideoFormat(format);
        }
    }

    /**
     * Event path shared by the capture source, encoder and this class. The user id is added to the
     * given bundle, and a null bundle is passed on without it.
     */
    @Override
    public void onNotifyEvent(int eventId, Bundle param) {
        if(null != param) {
            param.putLong("EVT_USERID", mUserID);
        }
        TXCSystemUtil.notifyEvent(mNotifyListener, eventId, param);
    }

}
