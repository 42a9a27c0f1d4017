/*
 * Callback receiving each pull position update with its touch state, status, position and change.
 */
package com.tencent.qgame.presentation.widget.pulltorefresh;

public interface PositionListener {

    void onPositionUpdate(boolean isInTouching, byte status, int pos, int diff);
}
