package com.tencent.liveassistant.widget.player;

import android.content.Context;

/**
 * The lifecycle hooks onPause, onResume and onStop are separate from the playback commands pause
 * and stop.
 */
public interface PlayerControl {
    void attach(Context context);

    /**
     *
     * @param videoUrl video address
     * @param needSeek whether playback should start from seekPosition
     * @param seekPosition the seek position
     */
    void startPlay(String videoUrl, boolean needSeek, int seekPosition);
    void stop(boolean resetSurface);
    boolean destroy();
    void release();

    void setMuted(boolean muted);
    int getCurrentProgress();
    boolean isPlaying();
    boolean isPrepared();

    void onPause();
    void onResume();
    void onStop();

    boolean pause();
    void seekTo(int seekPosition);
}
