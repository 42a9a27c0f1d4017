/*
 * Holds the editable title and content of one sticker for data binding, along with a length limit
 * for each and a count hint such as 3/8. update copies a StickerItem in, and the init callbacks
 * refresh each hint when its text changes. The text_length_limit adapter applies a limit to an
 * EditText.
 */
package com.tencent.liveassistant.sticker.model

import android.text.InputFilter
import android.widget.EditText
import androidx.databinding.BindingAdapter
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import com.tencent.liveassistant.data.model.sticker.StickerItem

class StickerViewModel {

    /**
     * Holds the last item passed to update, and is null until update first runs.
     */
    var mStickerItem: StickerItem? = null

    var title = ObservableField<String>("")

    var content = ObservableField<String>("")

    var isTitleOnly = ObservableField<Boolean>(false)

    var titleTextMaxLength = ObservableField<Int>(8)

    var contentTextMaxLength = ObservableField<Int>(24)

    var titleTextEditHint = ObservableField<String>("")

    var contentTextEditHint = ObservableField<String>("")

    init {
        // Only text changes fire these callbacks, so a change to a maximum length alone does not
        // refresh the hint.
        title.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                titleTextEditHint.set(getTitleTextEditHint())
            }
        })
        content.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                contentTextEditHint.set(getContentTextEditHint())
            }
        })
    }

    companion object {
        @JvmStatic
        @BindingAdapter("text_length_limit")
        fun setTextLengthLimit(editText: EditText, maxLength: Int) {
            // Replaces any filters already on the EditText with one LengthFilter, so input stops
            // at maxLength characters.
            editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        }
    }

    fun update(stickerItem: StickerItem) {
        mStickerItem = stickerItem
        title.set(stickerItem.title)
        content.set(stickerItem.content)
        isTitleOnly.set(stickerItem.isTitleOnly)
        titleTextMaxLength.set(stickerItem.titleTextMaxLength)
        contentTextMaxLength.set(stickerItem.contentTextMaxLength)

        // This step is needed after the maximums are set: the title callback fired while the old
        // maximum was still in place, and ObservableField.set does not notify when the text is
        // unchanged.
        titleTextEditHint.set(getTitleTextEditHint())
        contentTextEditHint.set(getContentTextEditHint())
    }

    @JvmName("titleTextEditHintText") // the field's getter keeps the Java name
    fun getTitleTextEditHint(): String {
        // Gives the title length over the maximum: a title of abc with a maximum of 8 gives 3/8.
        return "${title.get()?.length?.toString()}/${titleTextMaxLength.get()}"
    }

    @JvmName("contentTextEditHintText") // the field's getter keeps the Java name
    fun getContentTextEditHint(): String {
        return "${content.get()?.length?.toString()}/${contentTextMaxLength.get()}"
    }
}
