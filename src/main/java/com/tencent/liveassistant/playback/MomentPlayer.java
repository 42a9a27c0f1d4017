package com.tencent.liveassistant.playback;

import com.tencent.liveassistant.data.WonderfulMoment;

import java.util.List;

/**
 * WonderfulMoment播放器接口
 */
public interface MomentPlayer {
    /**
     * 播放中
     */
    int STATE_PLAYING = 1;
    /**
     * 播放暂停
     */
    int STATE_PAUSED = 2;
    /**
     * 播放结束
     */
    int STATE_STOPPED = 3;

    /**
     * @return 是否正在播放
     */
    boolean isPlaying();

    /**
     * @return 是否已暂停
     */
    boolean isPaused();

    /**
     * 某个id对应的Moment是否已经播放到最后
     *
     * @param id moment id
     * @return 是否已经播放到最后
     */
    boolean isMomentPlayed(long id);

    /**
     * 某个id对应的Moment是否停止播放
     *
     * @param id moment id
     * @return 是否停止
     */
    boolean isMomentStopped(long id);

    /**
     * 设置播放Moment列表
     *
     * @param moments   moment 对象列表
     * @param autoStart 是否自动开始
     */
    void setMoments(List<WonderfulMoment> moments, boolean autoStart);

    /**
     * 准备
     */
    void prepare();

    /**
     * 播放
     *
     * @param percent 播放进度
     */
    void seekTo(long percent);

    /**
     * 暂停
     */
    boolean pause();

    /**
     * 停止
     *
     * @param toEnd 是否设置到最后
     */
    boolean stop(boolean toEnd);

    /**
     * 设置视频总时长
     *
     * @param duration 视频时长
     */
    void setDuration(long duration);
}
