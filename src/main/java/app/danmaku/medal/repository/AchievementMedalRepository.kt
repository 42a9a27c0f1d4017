/*
 * Declares lookup of an achievement medal entity by type string, plus clear and reload operations.
 */
package app.danmaku.medal.repository

import com.tencent.qgame.component.danmaku.business.entity.AchievementMedalEntity

interface AchievementMedalRepository {

    fun getAchievementMedal(medalType: String): AchievementMedalEntity?

    fun clear()

    fun reload()
}
