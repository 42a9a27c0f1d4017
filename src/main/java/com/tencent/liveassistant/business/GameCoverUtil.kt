package com.tencent.liveassistant.business

import com.tencent.liveassistant.LiveAssistantApplication
import com.tencent.liveassistant.data.GameInfo

/**
 * Per-game checks of the live setup, read from the game list the app stored (GameListLoader keeps
 * every loaded game in the database). A game not stored passes neither check.
 */
object GameCoverUtil {

    /**
     * True when the game is stored and none of its stored rows carries the live permission, so the
     * anchor still lacks the qualification for it.
     */
    @JvmStatic
    fun isGameNotAuthorized(gameAppId: String?): Boolean {
        val games = storedGames(gameAppId)
        return games.isNotEmpty() && games.none { it.isAuthed }
    }

    /**
     * True when the stored game has a cover spec, so the cover crop marks what the spec leaves
     * out.
     */
    @JvmStatic
    fun isCoverNeeded(gameAppId: String?): Boolean {
        return storedGames(gameAppId).any { it.sGameCoverInfo_max_width > 0 && it.sGameCoverInfo_max_height > 0 }
    }

    private fun storedGames(gameAppId: String?): List<GameInfo> {
        if (gameAppId.isNullOrEmpty()) {
            return emptyList()
        }
        val entityManager = LiveAssistantApplication.getInstance().entityManagerFactory.createEntityManager()
        try {
            val rows = entityManager.query(GameInfo::class.java, true, "gameAppId=?", arrayOf(gameAppId),
                    null, null, null, null) ?: return emptyList()
            return rows.filterIsInstance<GameInfo>()
        } finally {
            entityManager.close()
        }
    }
}
