package com.tencent.liveassistant.widget.picker.util;

import com.tencent.liveassistant.R;

/**
 * Enter and exit animations of the pickers. The pickers sit at the bottom of the screen (the only
 * gravity BasePickerView uses) and slide in from it and out to it.
 */
public class PickerAnimationUtil {

    public static int getAnimationResource(int gravity, boolean isInAnimation) {
        return isInAnimation ? R.anim.qzone_slide_in_from_bottom : R.anim.picker_slide_out_to_bottom;
    }
}
