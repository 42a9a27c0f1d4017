package com.tencent.liveassistant.widget.live

import android.content.Context
import com.tencent.liveassistant.R
import com.tencent.liveassistant.data.model.live.Dongxiao

/**
 * 动效列表 Adapter
 */

class DongxiaoHandAdapter(context: Context, hasNone: Boolean) :
    EffectListAdapter<Dongxiao>(context, hasNone) {
    init {
        // This runs after the superclass constructor, so hasNoneItem ends up true whatever hasNone
        // is passed.
        hasNoneItem = true
    }

    override fun getItemLayoutRes(): Int {
        return R.layout.camera_hand_item
    }

    override fun getSelectedItemLayoutRes(): Int {
        return R.layout.camera_hand_item_select
    }

    // the names the camera's more panel uses for the selection
    val selectItem: Dongxiao? get() = selectedItem
    val selectItemName: String get() = selectedDesc
    val selectedIndex: Int get() = selectedPosition
    fun setSelectedName(name: String?) = setSelectedByDesc(name)
}

/** The hand-gesture list of the camera's more panel. */
typealias CameraHandGestureAdapter = DongxiaoHandAdapter
