/*
 * The contract for turning one danmaku item type into span text. Implementers must provide
 * genSpannableString. By default, appending reports false (nothing added) and there is no composed
 * background.
 */
package app.danmaku.material2

import android.content.Context
import android.text.SpannableStringBuilder
import app.danmaku.span.ViewLifecycleSpan
import danmaku.DanmakuItem

interface MaterialGen<T: DanmakuItem> {

    fun genSpannableString(context: Context, element: T):CharSequence?

    fun appendSubSpannableString(context: Context, ssb: SpannableStringBuilder,element: T):Boolean{
        return false
    }

    fun genComposedSpanBackground(context: Context, element: T): ViewLifecycleSpan?{
        return null
    }
}
