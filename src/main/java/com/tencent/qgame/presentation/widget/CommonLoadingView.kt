/*
 * A centered, vertical loading indicator that starts invisible and is driven by show and hide.
 * show makes it visible, loads the loading drawable and starts a two-second timer. If hide has not
 * run by then, the label switches to a slow-loading tip and the old text is kept in defaultText.
 * hide cancels the timer, restores that text, clears the image and sets the view to GONE. When
 * weak-network tips are off, both timer steps are skipped.
 */
package com.tencent.qgame.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.util.SinkLogger
import app.core.common.widget.R
import com.facebook.common.util.UriUtil
import com.tencent.qgame.component.common.ui.BaseTextView
import com.tencent.qgame.presentation.widget.fresco.drawee.QGameDraweeView
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class CommonLoadingView @JvmOverloads constructor(context: Context,
                                                  attrs: AttributeSet? = null,
                                                  defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val TAG = "CommonLoadingView"

        const val TYPE_1 = 1
        const val TYPE_2 = 2
        const val TYPE_3 = 3
        const val TYPE_4 = 4
        const val TYPE_5 = 5
        const val TYPE_6 = 6
    }

    /**
     * Inflating with this as parent attaches the layout's views to this view, and inflate returns
     * the parent, so root is this view itself.
     */
    private val root: View = LayoutInflater.from(context).inflate(R.layout.app_default_loading_layout, this)

    private val imageView by lazy {
        root.findViewById<QGameDraweeView>(R.id.app_default_loading_image)}

    private val textView by lazy {
        root.findViewById<BaseTextView>(R.id.app_default_loading_text)
    }

    private var disposable: Disposable? = null

    private var defaultText: CharSequence? = null
    private var weakNetTips = true

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL

        // The view stays invisible but keeps its layout space until show is called.
        visibility = View.INVISIBLE
    }

    /**
     * Cancels a pending tip and puts back the text saved when the tip appeared. If tips were
     * turned off between show and hide, the tip text stays.
     */
    private fun hideLoadingSlow() {
        if (!weakNetTips) return
        disposable?.dispose()
        defaultText?.let { textView.text = it }
        defaultText = null
    }

    // After two seconds of loading, swap the text for the slow-loading tip
    private fun showLoadingSlow() {
        if (!weakNetTips) return
        // Disposing first means repeated show calls restart the two-second wait instead of
        // stacking several tips.
        disposable?.dispose()
        disposable = Observable.just(true)
                .delay(2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            SinkLogger.info(TAG, "showLoadingSlow: " + this.hashCode())
                            // Saved before the swap so hideLoadingSlow can restore the caller's
                            // label.
                            defaultText = textView.text
                            textView.setText(R.string.app_default_loading_slow_tips)
                        }, ErrorLoggingConsumer)
    }

    @Deprecated("replace with hide")
    fun resetPath() {
        hideLoadingSlow()
        SinkLogger.info(TAG, "resetPath: " + this.hashCode())
        // An empty URI clears the animated image so it stops loading while hidden.
        imageView.setImageURI("")
        visibility = View.GONE
    }

    @Deprecated("replace with show")
    fun animatePath() {
        visibility = View.VISIBLE
        imageView.setImageURI(UriUtil.getUriForResourceId(R.drawable.app_default_loading))
        SinkLogger.info(TAG, "animatePath: " + this.hashCode())
        showLoadingSlow()
    }

    fun show() {
        animatePath()
    }

    fun hide() {
        resetPath()
    }

    fun setTextVisibility(visibility: Boolean) {
        textView.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    /**
     * Read only inside showLoadingSlow and hideLoadingSlow, so a change applies from the next show
     * or hide.
     */
    fun isEnableWeakNetTips(weakNetTips: Boolean) {
        this.weakNetTips = weakNetTips
    }

    @Deprecated("remove")
    fun setType(type: Int) {

    }

    fun setText(text: Int, color: Int) {
        textView.setText(text)
        textView.setTextColor(ContextCompat.getColor(context, color))
    }

    /**
     * Timer errors are only logged, and the label keeps its current text.
     */
    private object ErrorLoggingConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            SinkLogger.info(TAG, "err: $t")
        }
    }

}
