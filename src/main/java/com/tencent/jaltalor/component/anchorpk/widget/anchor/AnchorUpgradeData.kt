/*
 * Carries one anchor's identity, face image, new medal, new level and tip text for the upgrade
 * dialog.
 */
package com.tencent.jaltalor.component.anchorpk.widget.anchor

data class AnchorUpgradeData(
    val anchorId: Long,
    val anchorNick: String,
    val anchorFaceUrl: String,
    val anchorUpgradeMedal: String = "",
    val anchorUpgradeLevel: Int = 0,
    val anchorUpgradeTips: String = ""
)
