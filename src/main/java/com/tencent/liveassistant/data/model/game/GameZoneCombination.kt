package com.tencent.liveassistant.data.model.game

import com.tencent.liveassistant.data.entity.GameDetail

/**
 * A game's detail together with its zones, as the zone/server dialog shows them.
 */
class GameZoneCombination {
    var gameDetail: GameDetail? = null
    var gameZone: AreaGameZone? = null
}
