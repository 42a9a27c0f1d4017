/*
 * Looks up gift records by id in the gift repository. Turns a record into either an image span
 * sized to an icon height or the gift's name string.
 */
package danmaku.util

import app.danmaku.medal.repository.GiftRepositoryImpl
import app.danmaku.span.BadgeImageSpan
import app.danmaku.helper.SpanUtils

class DanmakuBusinessUtils {
    companion object {
        fun buildGiftImage(id: Int, iconSize: Int): CharSequence {
            // The URL prefers messageGifUrl, then imageUrl with its last path segment replaced by
            // small.png, then imageUrl itself. An unknown gift or no usable URL passes a null span
            // to makeStyledText.
            val textspan = GiftRepositoryImpl.getInstance().getGift(id)?.let { giftInfo ->
                val gifUrl: String? =
                    if (!giftInfo.messageGifUrl.isNullOrEmpty()) giftInfo.messageGifUrl else toSmallImageUrl(
                        giftInfo.imageUrl
                    ).let { if (it.isNullOrEmpty()) giftInfo.imageUrl else it }
                if (!gifUrl.isNullOrEmpty()) {
                    val textSpan = BadgeImageSpan(gifUrl, true)
                    textSpan.setHeight(iconSize)
                    textSpan
                } else {
                    null
                }
            }
            return SpanUtils.makeStyledText(textspan)
        }

        fun getGiftUrl(id: Int): String {
            return GiftRepositoryImpl.getInstance().getGift(id)?.name ?: ""
        }

        private fun toSmallImageUrl(pngUrl: String?): String? {
            var smallPngUrl: String? = null
            if (pngUrl != null && pngUrl.isNotEmpty() && pngUrl.contains("/")) {
                val buf = StringBuffer()
                // Example: a/b/c.png gives index 4, so the result is a/b/small.png.
                val index = pngUrl.lastIndexOf('/') + 1
                if (index <= pngUrl.length) {
                    buf.append(pngUrl.subSequence(0, index)).append("small.png")
                    smallPngUrl = buf.toString()
                }
            }
            return smallPngUrl
        }
    }
}
