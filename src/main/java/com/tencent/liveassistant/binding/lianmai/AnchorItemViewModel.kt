/*
 * Wraps one AnchorItem for data binding: it exposes the face URL as an observable value and passes
 * the item to whatever action listener is set.
 */
package com.tencent.liveassistant.binding.lianmai

import androidx.databinding.ObservableField
import com.tencent.liveassistant.data.model.lianmai.AnchorItem

/**
 * 连麦主播 Item 数据
 */
class AnchorItemViewModel(val anchorItem: AnchorItem) {

    var faceUrl = ObservableField<String>("")

    var onAnchorActionListener: ((anchorItem: AnchorItem) -> Unit)? = null

    init {
        faceUrl.set(anchorItem.faceUrl)
    }

    fun notifyAnchorAction() {
        onAnchorActionListener?.invoke(anchorItem)
    }
}
