package com.tencent.qgame.presentation.widget.pulltorefresh

import `in`.srain.cube.views.ptr.PtrFrameLayout

/**
 * The controller hands over the frame whose refresh has just started.
 */
interface RefreshListener{

    /**
     * the controller will call this method when the refresh begins.
     */
    fun onRefreshBegin(frame: PtrFrameLayout)
}
