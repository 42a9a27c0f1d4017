/*
 * Holds the data for one tag row; GameTagAdapter displays name, and shows its image only when
 * hasTag is true.
 */
package com.tencent.liveassistant.widget.gametag

data class GameTagAdapterItem(
        val name: String,
        val id: String,
        val isGame: Boolean,
        val hasTag: Boolean)
