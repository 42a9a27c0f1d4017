package com.tencent.qgame.component.anchorpk.widget.anchor

/**
 * iconRes and callback are var, so they can change after construction; the other fields cannot.
 */
class PkButton(
    val text: String,
    val textColorRes: Int?,
    val bgColorRes: Int?,
    var iconRes: Int?,
    var callback: (() -> Unit)?,
)
