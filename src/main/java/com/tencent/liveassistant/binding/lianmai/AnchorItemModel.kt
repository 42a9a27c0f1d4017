/*
 * Wraps one AnchorItem as observable fields for a list row, copying its values once in init, so
 * later changes to the item are not reflected. A change to isChecked calls onLMCheckListener with
 * the item and the new state. The alias getters return the very same ObservableField objects, so a
 * binding that writes through checked or reads name shares state with isChecked and nick.
 */
package com.tencent.liveassistant.binding.lianmai

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import com.tencent.liveassistant.data.model.lianmai.AnchorItem

class AnchorItemModel(val anchorItem: AnchorItem, private val forSearch: Boolean) {

    companion object {
        const val VERSION = 0
    }

    var onLMCheckListener: ((AnchorItem, Boolean) -> Unit)? = null
    var nick: ObservableField<String> = ObservableField("")
    var detail: ObservableField<String> = ObservableField("")
    var faceUrl: ObservableField<String> = ObservableField("")
    var status: ObservableField<Int> = ObservableField(0)
    var statusDesc: ObservableField<String> = ObservableField("")
    var isChecked: ObservableField<Boolean> = ObservableField(false)
    var isEnable: ObservableField<Boolean> = ObservableField(false)
    var searchText: ObservableField<String> = ObservableField("")

    // The same fields under the names the invite row's binding (MultiInviteFriendItemBindingImpl) reads
    val tagText get() = statusDesc
    val checked get() = isChecked
    val count get() = status
    val name get() = nick
    val highlight get() = searchText
    val subtitle get() = detail
    val enabled get() = isEnable
    val avatarUrl get() = faceUrl

    init {
        nick.set(anchorItem.nick)
        detail.set(String.format("粉丝%s 人气%s", formatCount(anchorItem.fans), formatCount(anchorItem.popularity)))
        faceUrl.set(anchorItem.faceUrl)
        status.set(anchorItem.status)
        statusDesc.set(anchorItem.statusDesc)
        isChecked.set(anchorItem.isChecked)
        // Registered after the initial set, so seeding isChecked from the item never reaches the
        // listener; ObservableField notifies only when the value actually changes.
        isChecked.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable?, propertyId: Int) {
                onLMCheckListener?.invoke(this@AnchorItemModel.anchorItem, isChecked.get()!!)
            }
        })
        isEnable.set(anchorItem.isEnable)
        if (forSearch) {
            searchText.set(anchorItem.searchText)
        } else {
            searchText.set("")
        }
    }

    val isForSearch: Boolean
        get() = forSearch

    /**
     * Negative counts show 0, and 9999 stays 9999. 12345 becomes 1.2 with the 10^4 unit, and
     * 150000000 becomes 1.5 with the 10^8 unit.
     */
    private fun formatCount(num: Int): String {
        return when {
            num < 0 -> "0"
            num < 10000 -> num.toString()
            num in 10000..99999999 -> String.format("%.1f万", num / 10000.0)
            else -> String.format("%.1f亿", num / 100000000.0)
        }
    }
}
