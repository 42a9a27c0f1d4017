/*
 * Builds field-by-field copies of danmaku model objects, each starting from a default-constructed
 * instance and taking every listed property from the receiver.
 */
package app.danmaku.copy

import app.danmaku.model.VideoDanmaku
import app.danmaku.model.VideoLatestDanmakus

fun VideoDanmaku.copy() = VideoDanmaku().also {
    it.prefix = prefix
    it.displayText = displayText
    it.suffix = suffix
    it.extraBadge = extraBadge
    it.isHighlighted = isHighlighted
    it.isPinned = isPinned
    it.extras = extras
    it.width = width
    it.height = height
    it.startTime = startTime
    it.time = time
    it.scene = scene
    it.sceneTime = sceneTime
    it.endTime = endTime
    it.alpha = alpha
    it.tag = tag
    it.giftColor = giftColor
}

fun VideoLatestDanmakus.copy() = VideoLatestDanmakus().also {
    it.onlineCount = onlineCount
    it.playPeriod = playPeriod
    it.videoType = videoType
    it.lastTime = lastTime
    // The list object is new, but its VideoDanmaku elements are the same instances and are not
    // passed through copy(), so edits to an element show in both lists.
    it.videoDanmakus = ArrayList<VideoDanmaku>().apply {
        addAll(videoDanmakus)
    }
    it.isSwitchProgramId = isSwitchProgramId
    it.newProgramId = newProgramId
}
