/*
 * Decides whether a danmaku passes display filtering, using one process-wide bit set of filter
 * flags. Each type code, read from the width field, maps to a flag group: a clear bit lets it
 * through and a set bit filters it out. Gift messages of type 41 also consult the gift repository
 * and the cached extension's combo fields. filterList follows the separate rules of isGiftBlocked.
 */
package danmaku.util

import android.text.TextUtils
import app.danmaku.config.DanmakuConfigManager
import app.danmaku.model.DanmakuExt
import app.danmaku.model.DanmakuStyles
import app.danmaku.model.VideoDanmaku
import app.danmaku.medal.repository.GiftRepositoryImpl
import e.j.l.b.c.parser.DanmakuParser

class DanmakuFilter {
    /**
     * Passes only when three things hold. The type code must have a holder in
     * DanmakuConfigManager. Either that holder is not CommonHolder or the parser enables the type,
     * and a null parser counts as disabled. The flags must also let the type through.
     */
    fun commonFilterCheck(videoDanmaku: VideoDanmaku, liveDanmakuParser: DanmakuParser?): Boolean {
        val className = DanmakuConfigManager.findHolderByItemId(videoDanmaku.width)
        val isItemSupport = className != null
        return isItemSupport && ((className != "CommonHolder")
                || liveDanmakuParser?.isTypeEnabled(videoDanmaku.width) ?: false) && isFilteredByType(
            videoDanmaku
        )
    }

    companion object {
        const val FLAG_ONE = 1 shl 0
        const val FLAG_TWO = 1 shl 1
        const val FLAG_FOUR = 1 shl 2
        const val FLAG_EIGHT = 1 shl 3

        /**
         * Written by setFilterFlagsInternal and read from any thread; volatile makes each new
         * value visible to later checks.
         */
        @Volatile
        private var sFilterFlags = 0

        /**
         * True when no bit of mask is set in flag: flags 0b0101 with FLAG_TWO give true, with
         * FLAG_FOUR give false.
         */
        @JvmStatic
        fun isMasked(flag: Int, mask: Int) = (flag and mask) == 0

        @JvmStatic
        fun setFilterFlagsInternal(flags: Int) {
            sFilterFlags = flags
        }

        @JvmStatic
        fun isFilteredByType(x: VideoDanmaku): Boolean {
            // Each danmaku type code is checked against the flag bit of its filter group
            return when (x.width) {
                -2105, -2104 -> isMasked(sFilterFlags, FLAG_ONE)
                0 -> isMasked(sFilterFlags, FLAG_TWO)
                1 -> isMasked(sFilterFlags, FLAG_ONE)
                2, 3, 5, 20 -> isMasked(sFilterFlags, FLAG_TWO)
                // Type 28 uses FLAG_EIGHT for flash game messages and FLAG_TWO otherwise.
                28 -> {
                    val isGame = DanmakuStyles.isFlashGameMessage(x)
                    if (isGame) {
                        isMasked(sFilterFlags, FLAG_EIGHT)
                    } else {
                        isMasked(sFilterFlags, FLAG_TWO)
                    }
                }
                41 -> {
                    if (x.extras.containsKey("giftId")) {
                        val danmakuExt = DanmakuExt.getCachedExt(x)
                        val gift = GiftRepositoryImpl.getInstance().getGift(danmakuExt.giftId)

                        // A combo gift whose comboStatus is anything but 1 is rejected before
                        // flags are read. After that, a type-2 gift is rejected when FLAG_FOUR is
                        // set and a type-1 gift when FLAG_EIGHT is set.
                        if (!TextUtils.isEmpty(danmakuExt.comboId)
                            && danmakuExt.comboStatus != 1
                        ) {
                            return false
                        }
                        if (gift != null) {
                            if (!isMasked(
                                    sFilterFlags,
                                    FLAG_FOUR
                                ) && gift.type == 2
                            ) {
                                return false
                            } else if (!isMasked(
                                    sFilterFlags,
                                    FLAG_EIGHT
                                ) && gift.type == 1
                            ) {
                                return false
                            }
                            return true
                        }
                    }
                    // With no giftId, or no gift record and no rejecting combo, type 41 passes.
                    true
                }
                8 -> isMasked(sFilterFlags, FLAG_ONE)
                9 -> isMasked(sFilterFlags, FLAG_TWO)
                35, 36 -> isMasked(sFilterFlags, FLAG_ONE)
                -2102, -2101, -2100 -> isMasked(sFilterFlags, FLAG_TWO)
                22, 23, 24 -> isMasked(sFilterFlags, FLAG_ONE)
                else -> true
            }
        }

        @JvmStatic
        fun isGiftBlocked(x: VideoDanmaku): Boolean {
            var blocked = false
            // A type-2 gift under FLAG_FOUR or a type-1 gift under FLAG_EIGHT returns false at
            // once. Otherwise the result is true only for a non-empty comboId with comboStatus
            // exactly 0.
            if (x.width == 41 && x.extras.containsKey("giftId")) {
                val danmakuExt = DanmakuExt.getCachedExt(x)
                val gift = GiftRepositoryImpl.getInstance().getGift(danmakuExt.giftId)
                if (gift != null) {
                    if (!isMasked(
                            sFilterFlags,
                            FLAG_FOUR
                        ) && gift.type == 2
                    ) {
                        return false
                    } else if (!isMasked(
                            sFilterFlags,
                            FLAG_EIGHT
                        ) && gift.type == 1
                    ) {
                        return false
                    }
                }
                if (!TextUtils.isEmpty(danmakuExt.comboId)
                    && danmakuExt.comboStatus == 0
                ) {
                    blocked = true
                }
            }
            return blocked
        }

        @JvmStatic
        fun filterList(items: List<VideoDanmaku>): List<VideoDanmaku> {
            if (items.isEmpty()) {
                return items
            }
            // Keeps only the items for which isGiftBlocked returns true; an empty list comes back
            // as the same instance.
            return items.filter { isGiftBlocked(it) }
        }
    }
}
