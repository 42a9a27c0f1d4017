/*
 * Produces a role icon for an image danmaku only when neither the "convert_room_manager" nor the
 * "convert_super_manager" extra is set. In that case the "role_key" extra names an entry in the
 * element config's payload JSON, and that entry's "iconUrl" becomes a badge image span at the
 * element's max height. Every other path yields empty text rather than null.
 */
package app.danmaku.material

import android.content.Context
import android.text.TextUtils
import app.danmaku.helper.SpanUtils
import app.danmaku.material2.MaterialGen
import danmaku.ImageDanmaku
import app.danmaku.span.BadgeImageSpan
import danmaku.style.LabelItem
import app.util.SinkLogger

class DynamicDrawableGen : MaterialGen<ImageDanmaku> {
    companion object {
        private const val TAG = "DynamicDrawableGen"
    }

    override fun genSpannableString(context: Context, element: ImageDanmaku): CharSequence? {
        var result: CharSequence = ""

        val adminStr = element.danmaku?.data?.extras?.get("convert_room_manager")
        if (TextUtils.isEmpty(adminStr)) {
            val superAdminStr = element.danmaku?.data?.extras?.get("convert_super_manager")
            if (TextUtils.isEmpty(superAdminStr)) {
                val roleKey = element.danmaku?.data?.extras?.get("role_key")
                if (roleKey != null) {
                    val labelItem = LabelItem()
                    // A failed JSON lookup is logged and leaves the label null, which skips the
                    // span below.
                    try {
                        labelItem.label = element.config?.payload?.getJSONObject(roleKey)
                                ?.getString("iconUrl")
                    } catch (e: Exception) {
                        SinkLogger.error(TAG, "jsonValue error")
                    }
                    SinkLogger.info(TAG, "role_key: $roleKey value:${labelItem.label}")
                    // roleKey is already non-null here, so the isEmpty check only excludes an
                    // empty key.
                    if (!TextUtils.isEmpty(roleKey) && labelItem.label?.isNotEmpty() == true) {
                        val bgSpan = BadgeImageSpan(labelItem.label)
                        // A missing maxHeight falls back to 0 instead of throwing.
                        bgSpan.setHeight(element.maxHeight ?: 0)
                        result = SpanUtils.makeStyledText(bgSpan)
                    }
                }
            }
        }
        return result
    }
}
