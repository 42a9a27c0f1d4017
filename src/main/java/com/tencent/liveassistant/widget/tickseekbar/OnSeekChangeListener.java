package com.tencent.liveassistant.widget.tickseekbar;

/**
 * Told of a TickSeekBar's moves: each change of its value, and the start and end of a drag.
 */
public interface OnSeekChangeListener {
    void onSeekChanged(SeekParams seekParams);

    void onSeekStart(TickSeekBar seekBar);

    void onSeekStop(TickSeekBar seekBar);
}
