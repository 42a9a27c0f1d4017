/*
 * Callback receiving an action code together with the WonderfulMoment it concerns.
 */
package com.tencent.liveassistant.widget.player;

import com.tencent.liveassistant.data.WonderfulMoment;

public interface MomentListener {
    void onMoment(int action, WonderfulMoment moment);
}
