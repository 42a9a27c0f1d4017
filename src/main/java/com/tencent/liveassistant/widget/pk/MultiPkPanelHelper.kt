/*
 * Keeps one EgameVideoView per other anchor in players across calls, and rebuilds the grid from
 * each multi-PK status response. update filters anchors through otherAnchors and stops players
 * whose anchors are gone. It then places the own video and each other player into cells,
 * restarting a player only when its config changed. reset empties the map, so the next update
 * creates new players.
 */
package com.tencent.liveassistant.widget.pk

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK.SGetMultiPKStatusInfoRsp
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK.SMultiPKAnchorStatus
import com.tencent.liveassistant.account.AccountUtil
import com.tencent.liveassistant.config.PkManager
import com.tencent.liveassistant.data.model.lianmai.PKCanvasInfo
import app.media.LiveLog

/**
 * 多人连麦画面：房间中其他主播的画面按网格排在连麦区域，本方画面占第一格
 */
object MultiPkPanelHelper {
    private const val TAG = "MultiPkPanelHelper"

    /**
     * 多人连麦进行中（major status 10）
     */
    private const val MAJOR_STATUS_LINKING = 10

    /**
     * 主播已断开（离开房间），与超时无应答共用“断开”图标
     */
    private const val MINOR_STATUS_DISCONNECT = 70
    private const val MINOR_STATUS_KICKED = 60
    private const val MINOR_STATUS_DISSOLVED = 80

    /**
     * 正在显示的其他主播画面，按主播 id
     */
    private val players = LinkedHashMap<Long, EgameVideoView>()

    fun isMultiDisconnect(status: Int): Boolean = status == MINOR_STATUS_DISCONNECT

    /**
     * 房间中除本方外还有主播在推流
     */
    fun isMultiPkStatus(rsp: SGetMultiPKStatusInfoRsp?): Boolean = otherAnchors(rsp).isNotEmpty()

    private fun otherAnchors(rsp: SGetMultiPKStatusInfoRsp?): List<SMultiPKAnchorStatus> {
        // A null response, or any major status other than 10, yields no anchors, which makes
        // update remove every player.
        if (rsp?.control_info?.major_status?.cur_status != MAJOR_STATUS_LINKING) {
            return emptyList()
        }
        val all = ArrayList<SMultiPKAnchorStatus>()
        rsp.host_info?.let { all.add(it) }
        rsp.guests_ifo?.let { all.addAll(it) }
        val self = AccountUtil.getUid()
        // Host and guests are pooled. An anchor is kept when it has anchor info, is not this
        // account's uid, has a non-empty stream and its minor status is not 60 or 80. A missing
        // minor status counts as 0, so it is kept.
        return all.filter {
            val status = it.link_info?.minor_status?.cur_status ?: 0
            it.anchor_info != null && it.anchor_info!!.anchor_id != self
                    && !it.anchor_info!!.stream_url.isNullOrEmpty()
                    && status != MINOR_STATUS_KICKED && status != MINOR_STATUS_DISSOLVED
        }
    }

    /**
     * 按最新的多人连麦状态排列画面：新主播加一格并开始播放，离开的主播停止播放并移除，没有其他主播时本方画面恢复全屏
     */
    fun update(rsp: SGetMultiPKStatusInfoRsp?, anchorVideo: View, pkContainer: ViewGroup, isLand: Boolean,
               canvasInfo: PKCanvasInfo?, playType: Int) {
        val others = otherAnchors(rsp)
        val ids = others.map { it.anchor_info!!.anchor_id }
        // Runs before the early return, so an empty list also stops and removes every player.
        players.keys.filter { it !in ids }.forEach { id ->
            players.remove(id)?.let {
                it.stopPlay(true)
                pkContainer.removeView(it)
            }
        }
        if (others.isEmpty()) {
            PkAnimationHelper.place(anchorVideo, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0, 0)
            return
        }
        val metrics = pkContainer.resources.displayMetrics
        val parentWidth = if (pkContainer.width > 0) pkContainer.width else metrics.widthPixels
        // 画布宽高比，没有画布信息时按多人连麦的默认比例
        val ratio = if (canvasInfo != null && canvasInfo.height > 0) canvasInfo.width.toFloat() / canvasInfo.height
        else PkManager.getVideoZoneRatio(isLand, true)
        val count = others.size + 1
        // The own video counts as one cell: one other anchor gives 2 cells in 2 columns and 1 row,
        // and five give 6 cells in 3 columns and 2 rows. With width 1080 and ratio 16/9, the zone
        // is 607px high, so 3 columns by 2 rows make cells of 360 by 303.
        val columns = if (count <= 2) 2 else 3
        val rows = (count + columns - 1) / columns
        val cellWidth = parentWidth / columns
        val zoneHeight = (parentWidth / ratio).toInt()
        val cellHeight = zoneHeight / rows
        PkAnimationHelper.place(anchorVideo, cellWidth, cellHeight, 0, 0)
        others.forEachIndexed { i, status ->
            val anchor = status.anchor_info!!
            // Index 0 is the own video, so other anchors start at cell 1; index 4 with 3 columns
            // lands in column 1, row 1.
            val index = i + 1
            // A player is created and added only for an anchor not yet in the map; existing
            // players are reused and just moved.
            val player = players.getOrPut(anchor.anchor_id) {
                EgameVideoView(pkContainer.context).also {
                    pkContainer.addView(it, FrameLayout.LayoutParams(cellWidth, cellHeight))
                }
            }
            PkAnimationHelper.place(player, cellWidth, cellHeight, (index % columns) * cellWidth, (index / columns) * cellHeight)
            val config = EgameVideoView.PlayerConfig(anchor.anchor_id, anchor.stream_url, playType, anchor.nick_name,
                    isLand, true, false, anchor.face_url, true, status.link_info?.minor_status?.cur_status ?: 0)
            // A player is reconfigured and restarted only when isSameConfig reports a change, so
            // repeated responses with the same data do not restart streams.
            if (!config.isSameConfig(player.videoProperties)) {
                LiveLog.info(TAG, "pkLog multi player $index/$count anchor = ${anchor.anchor_id}")
                player.videoProperties = config
                player.updateViewInfos()
                player.updateHostAndNickName(index, count, isLand, cellHeight)
                player.startPlay("${anchor.anchor_id}")
            }
            player.visibility = View.VISIBLE
        }
    }

    /**
     * 停止并移除所有其他主播的画面
     */
    fun reset() {
        for (player in players.values) {
            player.stopPlay(true)
            (player.parent as? ViewGroup)?.removeView(player)
        }
        players.clear()
    }
}
