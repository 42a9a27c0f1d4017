/*
 * Defines the callback contract a VOD player uses to report playback events and network status,
 * with the integer codes and Bundle keys those callbacks carry. Error codes run from -3001 to
 * -3004 and event codes from 3000 to 3009; either kind is passed as the event argument of
 * onPlayEvent. The string constants name entries to read from the Bundle arguments.
 */
package com.tencent.liteav.txcvodplayer;

import android.os.Bundle;

public interface TXVodPlayerListener {

    /**
     * Error codes are negative and event codes positive, so a listener can tell a failure from an
     * event by sign alone, for example -3002 versus 3002.
     */
    int    PLAYER_ERROR_FAILED         = -3001;
    int    PLAYER_ERROR_DISCONNECT     = -3002;
    int    PLAYER_ERROR_FILE_NOT_FOUND = -3003;
    int    PLAYER_ERROR_HLS_KEY        = -3004;
    // 事件
    /**
     播放相关事件
     */
    int PLAYER_EVENT_PREPARED            = 3000;   ///< 播放器准备完毕，可以开始播放
    int PLAYER_EVENT_PLAYING             = 3001;   ///< 视频播放中
    int PLAYER_EVENT_STOP                = 3002;   ///< 视频播放停止
    int PLAYER_EVENT_LOADING             = 3003;   ///< 视频播放Loading动画
    int PLAYER_EVENT_END                 = 3004;   ///< 视频播放结束
    int PLAYER_EVENT_VIDEO_SIZE_CHANGED  = 3005;   ///< 视频分辨率改变事件
    int PLAYER_EVENT_NET_RECONNECTING    = 3006;   ///< 网络重连事件
    int PLAYER_EVENT_PROGRESS            = 3007;   ///< 视频播放进度事件
    int PLAYER_EVENT_RENDERING_START     = 3008;   ///< 首帧画面显示事件
    int PLAYER_EVENT_ROTATION_CHANGED    = 3009;   ///< 视频旋转角度改变

    // 通知
    //----------------------------------------------
    //    EVT_PLAY_PROGRESS:      "EVT_PLAY_PROGRESS"。播放进度
    //    EVT_PLAYABLE_DURATION： "EVT_PLAYABLE_DURATION"。可播放缓冲时间
    //    EVT_PLAY_PROGRESS_MS：  "EVT_PLAY_PROGRESS_MS"。播放进度，单位ms
    //    EVT_PLAY_DURATION_MS：  "EVT_PLAY_DURATION_MS"。视频总时间，单位ms
    //    EVT_PLAYABLE_DURATION_MS： "EVT_PLAYABLE_DURATION_MS"。可播放缓冲时间，单位ms
    //----------------------------------------------

    String EVT_PLAY_PROGRESS       = "EVT_PLAY_PROGRESS";
    String EVT_PLAYABLE_DURATION   = "EVT_PLAYABLE_DURATION";
    String EVT_PLAY_PROGRESS_MS    = "EVT_PLAY_PROGRESS_MS";
    String EVT_PLAYABLE_DURATION_MS= "EVT_PLAYABLE_DURATION_MS";
    String EVT_PLAY_DURATION_MS    = "EVT_PLAY_DURATION_MS";
    String EVT_PLAY_DURATION       = "EVT_PLAY_DURATION";
    /**
     * From here on, the key values no longer repeat their constant names, so look values up
     * through the constants rather than by spelling out the names.
     */
    String EVT_DESCRIPTION         = "description";
    String EVT_WIDHT               = "width";
    String EVT_HEIGHT              = "height";

    // 网络相关
    String KEY_BIT_RATE     = "bitRate";
    String KEY_CACHED_BYTES = "cachedBytes";
    String KEY_FPS          = "fps";
    String KEY_TCP_SPEED    = "tcpSpeed";

    /**
     * The event argument is one of the codes above, and param carries any details under the EVT_
     * keys.
     */
    void onPlayEvent(int event, Bundle param);

    /**
     * No event code is passed here; the constants grouped as network-related, such as KEY_FPS,
     * name the entries in status.
     */
    void onNetStatus(Bundle status);
}
