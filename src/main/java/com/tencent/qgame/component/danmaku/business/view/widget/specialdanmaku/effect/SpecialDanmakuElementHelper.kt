/*
 * A single hook that lets helpers release what they hold.
 */
package com.tencent.qgame.component.danmaku.business.view.widget.specialdanmaku.effect

interface SpecialDanmakuElementHelper {

    fun releaseResource()
}
