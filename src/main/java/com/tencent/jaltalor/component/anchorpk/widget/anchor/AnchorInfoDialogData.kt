/*
 * Immutable holder for one anchor's identity, room, profile text, fan count, medal images and
 * level experience figures, with text fields defaulting to empty and counts to zero.
 */
package com.tencent.jaltalor.component.anchorpk.widget.anchor

/**
 * neededExp and expDeadline default to -1, not 0, so an unset value stays distinct from a real
 * zero.
 */
data class AnchorInfoDialogData (
        val assistant: Boolean = false,
        val anchorId: Long,
        val anchorNick: String,
        val anchorFaceUrl: String,
        val anchorBadgeUrl: String,
        val roomId: Long,
        val anchorSocietyName: String = "",
        val anchorCertifiedStatus: Boolean = false,
        val anchorBrief: String = "",
        val fansCount: Long = 0,
        val currentMedal: String = "",
        val upgradeMedal: String = "",
        val currentUserLevel: Long = 0,
        val currentUserExp: Long = 0,
        val currentLevelExp: Long = 0,
        val upgradeLevelExp: Long = 0,
        val neededExp: Long = -1,
        val expDeadline: Long = -1
)
