/*
 * Wraps a TXLivePlayer and its TXCloudVideoView behind a small play, pause, seek and stop API.
 * `createView` must run before `setupPlayer`, because the player is bound to that view; without
 * the view, `setupPlayer` only stores the listener. `startPlay` records a seek target and starts
 * playback on the view's thread. SDK callbacks come through `onPlayEvent`, which tracks progress
 * and duration and runs a deferred seek once playback is ready. It turns SDK event codes into the
 * EVENT_* values sent to StateListener. The fields `playing`, `pendingSeek` and `currentProgress`
 * are shared between the API calls and these events.
 */
package com.tencent.liveassistant.widget.player;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.tencent.liveassistant.R;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import app.media.LiveLog;

/**
 * Wrap Tencent of VideoView.
 */
public class VideoPlayerHolder implements ITXLivePlayListener {
    public static final int STATE_IDLE = 1;
    public static final int STATE_PAUSED = 2;

    /**
     * Values passed to StateListener.onStateChanged from onPlayEvent.
     */
    public static final int EVENT_PROGRESS = 1;
    public static final int EVENT_END = 2;
    public static final int EVENT_BEGIN = 3;
    public static final int EVENT_READY = 4;
    public static final int EVENT_ERROR = 5;
    public static final int EVENT_ACC_FAILED = 6;

    private static final String TAG = "QGVideoPlayerHolder";

    final int renderMode = 1; // 图像填充模式，0 铺满, 1 适应

    private View rootView;
    private TXCloudVideoView videoView;
    private TXLivePlayer player = null;
    private TXLivePlayConfig playConfig;
    private StateListener listener;

    private boolean pendingSeek = false;  // 首帧后是否需要 seek
    private int currentProgress = 0;      // 播放到的时间
    private int duration = 0;             // 总时间
    /**
     * Set by startPlay when a player exists; cleared by destroy and by the end event. While false,
     * progress events are ignored.
     */
    private boolean playing = false;

    private String videoUrl;

    public int getCurrentProgress(){
        return currentProgress;
    }

    public int getDuration(){
        return duration;
    }

    public boolean isStarted() {
        return playing;
    }

    /**
     * Unlike isStarted, this also asks the SDK, so it returns false while paused or before
     * playback actually begins.
     */
    public boolean isActuallyPlaying() {
        if (!playing) {
            return false;
        }

        if (player != null) {
            return player.isPlaying();
        }

        return false;
    }

    /**
     * Only calls the SDK pause when the SDK reports that it is playing.
     */
    public boolean pause() {

        LiveLog.debug(TAG, "pause");

        if (player == null || !player.isPlaying()) {
            return false;
        }

        player.pause();
        return false;
    }

    public boolean resume() {

        LiveLog.debug(TAG, "resume");

        if (player != null) {
            player.resume();
        }
        return true;
    }

    @Override
    public void onPlayEvent(int event, Bundle param) {
        LiveLog.debug(TAG, "onPlayEvent: event = " + event);

        // Each recognised event code is either forwarded as an EVENT_* value or only logged;
        // unknown codes are ignored.
        if (event == 2004) {

            LiveLog.debug(TAG, "onPlayEvent: playBegin");

            if (null != listener) {
                listener.onStateChanged(EVENT_BEGIN);
            }

        } else if (event == 2003) {

            // For example, after startPlay(url, 30), currentProgress is 30 and pendingSeek is
            // true, so this event seeks to 30 instead of reporting EVENT_READY.
            if (pendingSeek) { // 需要恢复播放时间
                LiveLog.debug(TAG, "onPlayEvent: need seek to " + pendingSeek);
                pendingSeek = false;
                seekTo(currentProgress);
            } else {
                if (null != listener) {
                    listener.onStateChanged(EVENT_READY);
                }
            }

        } else if (event == 2005) {

            // Progress reported before the deferred seek runs is dropped, so it cannot overwrite
            // the stored seek target.
            if (pendingSeek) { // 正在做seek动作，需要过滤时间
                LiveLog.debug(TAG, "onPlayEvent: play PLAY_EVT_PLAY_PROGRESS but return because need seek");
            } else {
                if (playing && null != param) {
                    int current = param.getInt("EVT_PLAY_PROGRESS");
                    int duration = param.getInt("EVT_PLAY_DURATION");

                    // Only forward movement or a new duration is taken. If currentProgress is 30
                    // and an event reports 12 with the same duration, it is ignored and no
                    // EVENT_PROGRESS is sent.
                    if ((current > currentProgress) || (duration != this.duration)) {
                        LiveLog.debug(TAG, "onPlayEvent: play PLAY_EVT_PLAY_PROGRESS current=" + current + ",duration=" + duration
                                + ",mCurrentVideoProgress=" + currentProgress + ",mCurrentVideoDuration=" + this.duration);

                        currentProgress = current;
                        this.duration = duration;
                        if (null != listener) {
                            listener.onStateChanged(EVENT_PROGRESS);
                        }
                    }
                }
            }

            LiveLog.debug(TAG, "onPlayEvent: play PLAY_EVT_PLAY_PROGRESS mCurrentVideoProgress=" +  currentProgress +",mCurrentVideoDuration=" + this.duration);

        } else if (event == 2006) {

            // Clearing `playing` makes later progress events be ignored until startPlay runs
            // again.
            playing = false;

            LiveLog.debug(TAG, "onPlayEvent: playEnd ");
            if (null != listener) {
                listener.onStateChanged(EVENT_END);
            }
        } else if (event == -2301) {
            LiveLog.debug(TAG, "onPlayEvent: playError, errorcode");
            if (null != listener) {
                listener.onStateChanged(EVENT_ERROR);
            }

        } else if (event == 2007) {
            LiveLog.debug(TAG, "onPlayEvent: playLoading");
        } else if (event == 2102) {
            LiveLog.debug(TAG, "HA ACC FAIL");
        }
    }

    @Override
    public void onNetStatus(Bundle bundle) {
    }

    /**
     * Inflated with no parent, so the caller must add the returned view to its hierarchy.
     */
    public View createView(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.qgvideoview_layout_txcloud, null);
        videoView = rootView.findViewById(R.id.video_view);
        videoView.setRenderMode(renderMode);
        videoView.setUseBeautyView(false);

        return rootView;
    }

    public void setupPlayer(Context context, StateListener listener) {
        this.listener = listener;

        // Reached on a second call or before createView; only the listener is replaced and the
        // existing player is kept.
        if ((videoView == null) || (player != null)) {
            return;
        }

        player = new TXLivePlayer(context);
        player.setPlayerView(videoView);
        playConfig = new TXLivePlayConfig();
        playConfig.setAutoAdjustCacheTime(false); //设置自动调整 Cache 时间
        playConfig.setCacheTime(1); //设置 Cache 时间
        playConfig.setConnectRetryCount(2);  //设置重连最大次数
        player.setPlayListener(this);
        player.setRenderMode(renderMode);
        player.enableHardwareDecode(true); //硬解
        player.setRenderRotation(0);  //方向
        player.setConfig(playConfig);
    }

    /**
     * `seek` is a position in the same units as the SDK progress values; it is stored as
     * currentProgress and applied later in onPlayEvent.
     */
    public void startPlay(final String videoUrl, int seek) {

        LiveLog.debug(TAG, "startPlay seek="+seek + ",videoUrl=" +videoUrl);

        this.videoUrl = videoUrl;

        currentProgress = seek;

        // A seek of 0 or less clears `pendingSeek`, so the readiness event is reported as
        // EVENT_READY.
        if (seek > 0) {
            pendingSeek = true;
        } else {
            pendingSeek = false;
        }

        // Without a player, nothing starts and `playing` is left unchanged, but the listener is
        // still told STATE_IDLE.
        if (player != null) {
            playing = true;
            if (rootView != null) {
                rootView.post(new Runnable() { // 主线程调用
                    @Override
                    public void run() {
                        player.startPlay(videoUrl, 3, "qgplay");
                    }
                });
            }
        }

        if (null != listener) {
            listener.onStateChanged(STATE_IDLE);
        }

    }

    /**
     * Removes the listener before stopping, so no further events reach this holder. Unlike stop,
     * it acts immediately rather than posting to the view.
     */
    public boolean destroy() {

        LiveLog.debug(TAG, "destory");

        playing = false;
        if (player != null) {
            player.setPlayListener(null);
            player.stopPlay(false);
        }

        return true;
    }

    /**
     * The stop is posted to the view's thread and is skipped if no view was created; the return
     * value is always false.
     */
    public boolean stop(final boolean isClearLastImg){

        LiveLog.debug(TAG, "stop isClearLastImg=" +isClearLastImg);

        if (player != null) {
            if (rootView != null) {
                rootView.post(new Runnable() {
                    @Override
                    public void run() {
                        player.stopPlay(isClearLastImg);
                    }
                });
            }
        }

        return false;
    }

    interface StateListener {
        void onStateChanged(int state);
    }

    /**
     * Seeks immediately on the calling thread and returns true whether or not a player exists.
     */
    public boolean seekTo(int position) {

        LiveLog.debug(TAG, "seekTo seekPosition="+position);

        if (player != null) {
            player.seek(position);
        }

        return true;

    }
}
