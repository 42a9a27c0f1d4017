/*
 * Declares three builders, each turning an optional click action into a PkButton.
 */
package com.tencent.qgame.component.anchorpk.widget.anchor

interface PkButtonFactory {
    fun buildPrimary(onClick: (() -> Unit)?): PkButton

    fun buildSecondary(onClick: (() -> Unit)?): PkButton

    fun buildCancel(onClick: (() -> Unit)?): PkButton
}
