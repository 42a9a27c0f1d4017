/*
 * Single-method listener that receives a GameParams value when notified of a change.
 */
package com.tencent.liveassistant.widget.zoneserver

import com.tencent.liveassistant.data.model.game.GameParams

interface GameParamsCallback {
    fun onGameParamsChanged(gameParams: GameParams)
}
