/*
 * Forwards an image URI to a drawee view only when that view is a QGameDraweeView; any other
 * GenericDraweeView is logged and skipped.
 */
package com.tencent.qgame.presentation.widget.fresco.binding

import com.facebook.drawee.view.GenericDraweeView
import com.tencent.qgame.presentation.widget.fresco.drawee.QGameDraweeView

import app.util.SinkLogger

object DraweeBindingHelper {
/**
 * 检测对象
 */
fun isValidTarget(genericDraweeView: GenericDraweeView, uri: String?): Boolean {
    // Only the view's runtime type decides the result; uri is never checked, so a null uri still
    // passes.
    if (genericDraweeView !is QGameDraweeView) {
        SinkLogger.log("DataBindingHelper", "checkValid# please use QGameDraweeView as much as possible.")
        return false
    }
    return true
}

/**
 * 仅对 QGameDraweeView 设置图片 uri
 */
internal fun setImageUri(genericDraweeView: GenericDraweeView, uri: String?) {
    if (isValidTarget(genericDraweeView, uri)) {
        (genericDraweeView as? QGameDraweeView)?.setImageURI(uri)
    }
}
}
