/*
 * Looks up a gift by id, which may be null, and its non-null price configuration.
 */
package gift.provider

import com.tencent.qgame.component.gift.data.model.gift.GiftInfo
import app.gift.model.GiftPriceConfig

interface GiftProvider {
    fun getGift(id: Int): GiftInfo?

    fun getGiftConfig(id: Int) : GiftPriceConfig
}
