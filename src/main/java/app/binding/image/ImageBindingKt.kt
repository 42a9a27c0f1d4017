/*
 * Provides the data-binding adapter for the imageUrl attribute: it loads the URL only into
 * QGameDraweeView instances, and for any other GenericDraweeView checkValid logs a warning and
 * nothing is loaded.
 */
@file:JvmName("ImageBindingKt")
package app.binding.image

import androidx.databinding.BindingAdapter
import app.util.Logger
import com.facebook.drawee.view.GenericDraweeView
import com.tencent.qgame.presentation.widget.fresco.drawee.QGameDraweeView

@BindingAdapter("imageUrl")
fun setImageUrl(genericDraweeView: GenericDraweeView, imageUrl: String?) {
    if (checkValid(genericDraweeView, imageUrl)) {
        if (genericDraweeView is QGameDraweeView) {
            genericDraweeView.setImageURI(imageUrl)
        }
    }
}

/**
 * Only the view type is checked; imageUrl is never inspected, so a null URL still reaches
 * setImageURI.
 */
fun checkValid(genericDraweeView: GenericDraweeView, imageUrl: String?): Boolean {
    return if (genericDraweeView !is QGameDraweeView) {
        Logger.w("DataBindingHelper", "checkValid# please use QGameDraweeView as much as possible.")
        false
    } else {
        true
    }
}
