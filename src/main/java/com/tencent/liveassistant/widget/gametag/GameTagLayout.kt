package com.tencent.liveassistant.widget.gametag

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.media.LiveLog
import com.tencent.liveassistant.R
import com.tencent.liveassistant.data.GameInfo
import com.tencent.liveassistant.databinding.GameTagBinding
import com.tencent.liveassistant.network.GetGameTag
import com.tencent.liveassistant.util.SpUtil
import io.reactivex.disposables.Disposable

/**
 * Content of the game tag popup: the games of a tag group, then the second-level tags of a game
 * that has them. Choosing a game without tags, or a tag, hands the game to the listener and
 * closes the popup; the chosen tag is stored under "appid_category" for the live screens.
 */
class GameTagLayout(val activity: Activity, private val popup: GameTagPopup) : FrameLayout(activity),
        GameTagAdapter.OnItemClickListener {

    private val binding: GameTagBinding = GameTagBinding.inflate(LayoutInflater.from(activity), this, true)
    private val adapter = GameTagAdapter(activity)
    private var gameChooseListener: ((GameInfo) -> Unit)? = null
    private var groupGame: GameInfo? = null
    private var tagGame: GameInfo? = null
    private var tagRequest: Disposable? = null

    init {
        binding.tagList.layoutManager = LinearLayoutManager(activity)
        binding.tagList.adapter = adapter
        adapter.setOnItemClickListener(this)
        binding.iconRight.setImageResource(R.drawable.popup_windows_one_arrow_bg_arrow_up)
        binding.iconMiddle.setImageResource(R.drawable.popup_windows_one_arrow_bg_arrow_down)
        binding.iconLeft.setImageResource(R.drawable.icon_arrow_back)
        binding.iconLeft.setOnClickListener { groupGame?.let { showGames(it) } }
    }

    fun setOnGameChoose(listener: ((GameInfo) -> Unit)?) {
        gameChooseListener = listener
    }

    /**
     * The arrow on the anchor's side points at it: arrowOffset is the anchor centre from the
     * popup's left edge.
     */
    fun setShowAbove(showAbove: Boolean, arrowOffset: Int) {
        val arrow = if (showAbove) binding.iconMiddle else binding.iconRight
        binding.iconRight.visibility = if (showAbove) View.GONE else View.VISIBLE
        binding.iconMiddle.visibility = if (showAbove) View.VISIBLE else View.GONE
        arrow.measure(0, 0)
        val params = arrow.layoutParams as LinearLayout.LayoutParams
        params.leftMargin = Math.max(0, arrowOffset - arrow.measuredWidth / 2)
        arrow.layoutParams = params
    }

    /**
     * A group lists its games; a single game with common tags lists its tags at once.
     */
    fun setGameInfo(gameInfo: GameInfo) {
        groupGame = gameInfo
        if (gameInfo.gameInfos.isNullOrEmpty()) {
            showTags(gameInfo, false)
        } else {
            showGames(gameInfo)
        }
    }

    fun reset() {
        tagRequest?.dispose()
        tagRequest = null
        groupGame = null
        tagGame = null
        adapter.clear()
    }

    override fun onItemClick(item: GameTagAdapterItem) {
        if (item.isGame) {
            val game = groupGame?.gameInfos?.firstOrNull { it.gameAppId == item.id } ?: return
            if (item.hasTag) {
                showTags(game, true)
            } else {
                choose(game, -1)
            }
        } else {
            tagGame?.let { choose(it, item.id.toInt()) }
        }
    }

    private fun showGames(group: GameInfo) {
        tagRequest?.dispose()
        tagGame = null
        binding.tagText.text = group.gameName
        binding.iconLeft.visibility = View.GONE
        binding.tagImage.visibility = View.GONE
        adapter.updateGameTag(group.gameInfos.map { GameTagAdapterItem(it.gameName, it.gameAppId, true, it.has_common_tag) })
    }

    /**
     * Without tags from the server (none, or the request failed) the game is chosen as it is.
     */
    private fun showTags(game: GameInfo, canGoBack: Boolean) {
        tagRequest?.dispose()
        tagGame = game
        binding.tagText.text = game.gameName
        binding.iconLeft.visibility = if (canGoBack) View.VISIBLE else View.GONE
        binding.tagImage.visibility = View.VISIBLE
        adapter.clear()
        tagRequest = GetGameTag(game.gameAppId).execute().subscribe({ rsp ->
            binding.tagImage.visibility = View.GONE
            val tags = rsp.show_sec_tag_list
            if (tags.isNullOrEmpty()) {
                choose(game, -1)
            } else {
                adapter.updateGameTag(tags.map { GameTagAdapterItem(it.tag_name ?: "", it.tag_id.toString(), false, false) })
            }
        }, { error ->
            LiveLog.warn(TAG, "get game tag error: ${error.message}")
            binding.tagImage.visibility = View.GONE
            choose(game, -1)
        })
    }

    private fun choose(game: GameInfo, tagId: Int) {
        if (game.tagList == null) {
            game.tagList = ArrayList()
        }
        game.tagList.clear()
        if (tagId != -1) {
            game.tagList.add(tagId)
        }
        SpUtil.putInt(SP_NAME_GAME_INFO, game.gameAppId + "_" + game.gameCategory, tagId)
        gameChooseListener?.invoke(game)
        popup.dismiss()
    }

    companion object {
        private const val TAG = "GameTagLayout"
        private const val SP_NAME_GAME_INFO = "sp_name_game_info"
    }
}
