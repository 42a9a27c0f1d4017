package com.tencent.liveassistant.widget.tickseekbar;

/**
 * One change of a TickSeekBar: the bar, its new value and whether the user made it.
 */
public class SeekParams {
    public final TickSeekBar seekBar;
    public final int progress;
    public final boolean fromUser;

    SeekParams(TickSeekBar seekBar, int progress, boolean fromUser) {
        this.seekBar = seekBar;
        this.progress = progress;
        this.fromUser = fromUser;
    }
}
