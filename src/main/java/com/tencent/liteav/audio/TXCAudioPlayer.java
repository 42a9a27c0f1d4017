/*
 * Wraps a lazily created audio play controller so callers can configure playback before or during
 * a session. Each setter stores its value in a field and, if a controller exists, forwards it at
 * once; startPlay creates the controller on first use and replays every cached value into it
 * before starting. Phone call state arrives through onCallStateChanged, which forces mute while
 * ringing or in a call and restores the caller's mute choice when idle. stopPlay resets the cached
 * settings to defaults, stops and drops the controller, and leaves telephony updates, so the next
 * startPlay builds a fresh controller.
 */
package com.tencent.liteav.audio;

import android.content.Context;

import com.tencent.liteav.audio.impl.Play.AudioEnginePlayController;
import com.tencent.liteav.audio.impl.Play.TXAudioJitterBufferReportInfo;
import com.tencent.liteav.audio.impl.Play.TXCAudioBasePlayController;
import com.tencent.liteav.audio.impl.TXCTelephonyMgr;
import com.tencent.liteav.audio.impl.TXITelephonyMrgListener;
import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.liteav.basic.structs.TXSAudioPacket;

public class TXCAudioPlayer implements TXITelephonyMrgListener {
    private static final String TAG = "AudioEngine:" + TXCAudioPlayer.class.getSimpleName();

    /**
     * Null until the first startPlay and again after stopPlay; every method checks it, so calls
     * made while idle only update the cached settings below.
     */
    private TXCAudioBasePlayController mPlayController = null;

    // 默认的播放参数
    public static final int DEFAULT_AEC_TYPE = TXEAudioDef.TXE_AEC_NONE;
    /**
     * These defaults are non-final statics, so changing them alters both the initial values of new
     * instances and the values stopPlay restores.
     */
    public static float DEFAULT_CACHE_TIME = 5.0f;
    public static boolean DEFAULT_IS_AUTO_ADJUST_CACHE = true;
    public static float DEFAULT_AUTO_ADJUST_MAX_CACHE = 5.0f;
    public static float DEFAULT_AUTO_ADJUST_MIN_CACHE = 1.0f;
    public static final boolean DEFAULT_IS_REAL_TIME_PLAY = false;
    public static final boolean DEFAULT_HW_ACCELERATION = false;
    public static boolean DEFAULT_IS_MUTE = false;

    /**
     * Cached settings that startPlay replays into the controller; they let callers configure
     * playback before any controller exists.
     */
    private TXIAudioPlayListener    mListener;
    private float                   mCacheTime = DEFAULT_CACHE_TIME;
    private boolean                 mIsAutoAdjustCache = DEFAULT_IS_AUTO_ADJUST_CACHE;
    private float                   mAutoAdjustMaxCache = DEFAULT_AUTO_ADJUST_MAX_CACHE;
    private float                   mAutoAdjustMinCache = DEFAULT_AUTO_ADJUST_MIN_CACHE;
    private boolean                 mIsRealTimePlay = DEFAULT_IS_REAL_TIME_PLAY;
    private boolean                 mIsHWAcceleration = DEFAULT_HW_ACCELERATION;
    private boolean                 mIsMute = DEFAULT_IS_MUTE;
    private Context                 mContext;

    static public void setAudioMode(Context context, int nMode) {
        TXCAudioBasePlayController.setAudioMode(context, nMode);
    }

    public void enableAutoAdjustCache(boolean bEnable) {
        mIsAutoAdjustCache = bEnable;
        if(mPlayController != null) {
            mPlayController.enableAutojustCache(bEnable);
        }
    }

    public void enableHWAcceleration(boolean bEnable) {
        mIsHWAcceleration = bEnable;
        if(mPlayController != null) {
            mPlayController.enableHWAcceleration(bEnable);
        }
    }

    public void enableRealTimePlay(boolean bEnable) {
        mIsRealTimePlay = bEnable;
        if(mPlayController != null) {
            mPlayController.enableRealTimePlay(bEnable);
        }
    }

    /**
     * The numeric getters report 0 when no controller exists instead of failing, so callers cannot
     * tell an idle player from a real zero.
     */
    public synchronized float getAudioCacheThreshold() {
        if(mPlayController != null) {
            return mPlayController.getCacheThreshold();
        }

        return 0;
    }

    public synchronized long getAudioCurRecvTS() {
        if(mPlayController != null) {
            return mPlayController.getCurRecvTS();
        }

        return 0;
    }

    public synchronized int getAudioJitter() {
        if(mPlayController != null) {
            return mPlayController.getRecvJitter();
        }

        return 0;
    }

    public synchronized long getCacheDuration() {
        if(mPlayController != null) {
            return mPlayController.getCacheDuration();
        }

        return 0;
    }

    public synchronized long getCurPts() {
        if(mPlayController != null) {
            return mPlayController.getCurPts();
        }

        return 0;
    }

    /**
     * Unlike the numeric getters, this returns null without a controller, so callers must check
     * before reading the report.
     */
    public TXAudioJitterBufferReportInfo getReportInfo() {
        if (mPlayController != null) {
            return mPlayController.getReportInfo();
        } else {
            return null;
        }
    }

    public boolean isPlaying() {
        if(mPlayController != null) {
            return mPlayController.isPlaying();
        }

        return false;
    }

    @Override
    public void onCallStateChanged(int nState) {
        // State 0 restores the user's own choice kept in mIsMute; states 1 and 2 force mute on the
        // controller without touching mIsMute, so the user's setting returns once the call ends.
        switch (nState) {
        case 0: // 空闲
            if(mPlayController != null) {
                mPlayController.setMute(mIsMute);
            }
            break;
        case 1: // 响铃
        case 2: // 通话中
            if(mPlayController != null) {
                mPlayController.setMute(true);
            }
            break;
        }
    }

    /**
     * Synchronized with startPlay and stopPlay so a packet is not handed over while the controller
     * is being created or dropped; without a controller it logs and returns the invalid-state
     * code.
     */
    public synchronized int playData(TXSAudioPacket audioPacket) {
        int nRet;
        if(mPlayController == null) {
            TXCLog.e(TAG, "play audio failed, controller not created yet!");
            nRet = TXEAudioDef.TXE_AUDIO_PLAY_ERR_INVALID_STATE;
        } else {
            nRet = mPlayController.playData(audioPacket);
        }

        return nRet;
    }

    public void setAutoAdjustMaxCache(float maxCache) {
        mAutoAdjustMaxCache = maxCache;
        if(mPlayController != null) {
            mPlayController.setAutoAdjustMaxCache(mAutoAdjustMaxCache);
        }
    }

    public void setAutoAdjustMinCache(float minCache) {
        mAutoAdjustMinCache = minCache;
        if(mPlayController != null) {
            mPlayController.setAutoAdjustMinCache(mAutoAdjustMinCache);
        }
    }

    public void setCacheTime(float cacheTime) {
        mCacheTime = cacheTime;
        if(mPlayController != null) {
            mPlayController.setCacheTime(cacheTime);
        }
    }

    public void setListener(TXIAudioPlayListener listener) {
        mListener = listener;
        if(mPlayController != null) {
            mPlayController.setListener(listener);
        }
    }

    /**
     * Stores the user's choice separately from call-driven muting, which onCallStateChanged
     * applies directly on the controller.
     */
    public void setMute(boolean bEnable) {
        mIsMute = bEnable;
        if(mPlayController != null) {
            mPlayController.setMute(mIsMute);
        }
    }

    public synchronized int startPlay(Context context) {
        // 初始化，设置回调给终端
        int nRet = TXEAudioDef.TXE_AUDIO_PLAY_ERR_OK;

        // A null context is rejected before any field changes, leaving a running session
        // untouched.
        if(context == null) {
            TXCLog.e(TAG, "invalid param, start play failed!");
            return TXEAudioDef.TXE_AUDIO_COMMON_ERR_INVALID_PARAMS;
        }

        mContext = context;

        // Starts only when no session is active; a second call while playing logs and returns the
        // repeat-operation code.
        if(mPlayController == null || !mPlayController.isPlaying()) {
            // 启动电话状态检测
            TXCTelephonyMgr.getInstance().startPhoneMonitor(mContext);
            TXCTelephonyMgr.getInstance().addPhoneListener(this);

            if(mPlayController == null) {
                // Built from the application context rather than the caller's context; a
                // controller that exists but is not playing is reused.
                mPlayController = new AudioEnginePlayController(context.getApplicationContext());
            }

            // Replays the cached settings through the public setters, which now forward them
            // because the controller exists; this has to come before mPlayController.startPlay so
            // the session begins with them.
            setListener(mListener);
            setCacheTime(mCacheTime);
            enableAutoAdjustCache(mIsAutoAdjustCache);
            setAutoAdjustMaxCache(mAutoAdjustMaxCache);
            setAutoAdjustMinCache(mAutoAdjustMinCache);
            enableRealTimePlay(mIsRealTimePlay);
            enableHWAcceleration(mIsHWAcceleration);
            setMute(mIsMute);

            nRet = mPlayController.startPlay();
        } else {
            TXCLog.e(TAG, "play has started, can not start again!");
            nRet = TXEAudioDef.TXE_AUDIO_PLAY_ERR_REPEAT_OPTION;
        }
        return nRet;
    }

    public synchronized int stopPlay() {
        int nRet = TXEAudioDef.TXE_AUDIO_PLAY_ERR_OK;

        // Settings are reset before stopping, so a later startPlay uses defaults and the listener
        // must be set again to receive callbacks.
        mListener = null;
        mCacheTime = DEFAULT_CACHE_TIME;
        mIsAutoAdjustCache = DEFAULT_IS_AUTO_ADJUST_CACHE;
        mAutoAdjustMaxCache = DEFAULT_AUTO_ADJUST_MAX_CACHE;
        mAutoAdjustMinCache = DEFAULT_AUTO_ADJUST_MIN_CACHE;
        mIsRealTimePlay = DEFAULT_IS_REAL_TIME_PLAY;
        mIsHWAcceleration = DEFAULT_HW_ACCELERATION;
        mIsMute = DEFAULT_IS_MUTE;
        mContext = null;

        if(mPlayController != null) {
            nRet = mPlayController.stopPlay();
            // Dropping the controller makes the next startPlay construct a new one.
            mPlayController = null;
        }

        // Only this player's listener is removed; when no controller existed the method still
        // returns the OK code.
        TXCTelephonyMgr.getInstance().removePhoneListener(this);
        return nRet;
    }
}
