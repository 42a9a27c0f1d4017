package com.tencent.qgame.component.anchorpk.widget.anchor

/**
 * sortOrder and onClick are var, so they can change after construction; the other fields cannot.
 */
class PkButton(
    val btnStr: String,
    val iconRes: Int?,
    val badgeCount: Int?,
    var sortOrder: Int?,
    var onClick: (() -> Unit)?,
)
