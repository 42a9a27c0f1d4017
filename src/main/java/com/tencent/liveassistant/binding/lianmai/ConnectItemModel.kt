/*
 * Backs one row of the connection list. Each ObservableField takes its value once from the
 * ConnectItem passed to the constructor and is not read from the item again, so a changed item
 * needs a new view model. The status_icon adapter turns a status code into an icon on a
 * SimpleDraweeView. click passes a tap on the menu view to the listener, together with the wrapped
 * item.
 */
package com.tencent.liveassistant.binding.lianmai

import android.net.Uri
import android.view.View
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableField
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.liveassistant.R
import com.tencent.liveassistant.data.model.lianmai.ConnectItem
import com.facebook.drawee.backends.pipeline.Fresco

/**
 * 连麦条目 view model
 */
class ConnectItemViewModel(private val connectItem: ConnectItem) {

    var nick = ObservableField<String>(connectItem.nick)
    var faceUrl = ObservableField<String>(connectItem.faceUrl)
    var isOwner = ObservableField<Boolean>(connectItem.isOwner)
    var isProcess = ObservableField<Boolean>(connectItem.isProcess)
    var status = ObservableField<Int>(connectItem.minorStatus)
    /**
     * Starts empty, and nothing in this class sets it.
     */
    var statusDesc = ObservableField<String>("")

    // The same fields under the names the row's binding (LiveMultiConnectItemBindingImpl) reads: the owner tag
    // shows for the owner, the kick menu while isProcess
    val title get() = nick
    val subtitle get() = statusDesc
    val flagVisible get() = isOwner
    val flagEnabled get() = isProcess

    /**
     * Receives an action code, the tapped view and the wrapped item. While it is null, taps are
     * dropped.
     */
    var onLMConnectActionListener: ((action: Int, view: View, connectItem: ConnectItem) -> Unit)? = null


    companion object {

        /**
         * This is the only action code that click sends.
         */
        const val DEFAULT_CODE = 0

        @BindingAdapter("status_icon")
        @JvmStatic
        fun setStatusIcon(simpleDraweeView: SimpleDraweeView, statusCode: Int) {
            // Code 10 gets an animated asset that plays by itself. Codes 20 and 50, and the pair
            // 30 and 70, each get a fixed drawable. Any other code, including 0, hides the view
            // with GONE.
            when (statusCode) {
                10 -> {
                    simpleDraweeView.visibility = View.VISIBLE
                    val draweeBuilder = Fresco
                        .newDraweeControllerBuilder()
                        .setUri(Uri.parse("asset:///icon_lm_wait.webp"))
                        .setAutoPlayAnimations(true)
                    // The built controller carries the autoplay setting, which the plain
                    // setImageURI calls in the other branches do not set.
                    simpleDraweeView.controller = draweeBuilder.build()
                }

                20 -> {
                    simpleDraweeView.visibility = View.VISIBLE
                    simpleDraweeView.setImageURI("res://com.tencent.liveassistant/2131231480")
                }

                30,
                70 -> {
                    simpleDraweeView.visibility = View.VISIBLE
                    simpleDraweeView.setImageURI("res://com.tencent.liveassistant/2131231482")
                }

                50 -> {
                    simpleDraweeView.visibility = View.VISIBLE
                    simpleDraweeView.setImageURI("res://com.tencent.liveassistant/2131231481")
                }
                else -> {
                    simpleDraweeView.visibility = View.GONE
                }
            }
        }
    }

    fun click(view: View) {
        // Views other than R.id.menu are ignored.
        when (view.id) {
            R.id.menu -> {
                onLMConnectActionListener?.invoke(DEFAULT_CODE, view, connectItem)
            }
        }
    }
}
