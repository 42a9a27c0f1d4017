/*
 * Adapts SeekBar's OnSeekBarChangeListener to an OnSeekChangeListener. Each progress change is
 * wrapped in a new SeekParams naming this bar, and the start and end of a drag pass the bar
 * itself.
 */
package com.tencent.liveassistant.widget.tickseekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * The seek bar of the beauty panel: a SeekBar between setMin and setMax whose moves go to an
 * OnSeekChangeListener.
 */
public class TickSeekBar extends SeekBar {

    public TickSeekBar(Context context) {
        super(context);
    }

    public TickSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSeekChangeListener(final OnSeekChangeListener listener) {
        if (listener == null) {
            // Null detaches any listener from the SeekBar.
            setOnSeekBarChangeListener(null);
            return;
        }
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is false when the change came from code such as setProgress rather than
                // a touch.
                listener.onSeekChanged(new SeekParams(TickSeekBar.this, progress, fromUser));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                listener.onSeekStart(TickSeekBar.this);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                listener.onSeekStop(TickSeekBar.this);
            }
        });
    }
}
