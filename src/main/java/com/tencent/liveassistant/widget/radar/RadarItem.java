package com.tencent.liveassistant.widget.radar;

import java.util.ArrayList;
import java.util.List;

/**
 * One series of a RadarView: a value per axis, in axis order, and the colour it is drawn in. The
 * list is the item's own: RadarAnimator writes the scaled values into it in place.
 */
public class RadarItem {

    private final List<Float> values;
    private final int color;

    public RadarItem(List<Float> values, int color) {
        this.values = new ArrayList<>(values);
        this.color = color;
    }

    public List<Float> getValues() {
        return values;
    }

    public int getColor() {
        return color;
    }
}
