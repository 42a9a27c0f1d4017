/*
 * Orders banner data so that higher price comes first; equal prices go to the earlier sendTime,
 * then to the larger comboTotal, and null entries sort last.
 */
package app.gift.banner

import gift.banner.GiftBannerData

class BannerComparator : Comparator<GiftBannerData> {
    override fun compare(o1: GiftBannerData?, o2: GiftBannerData?): Int {
        if (o1 == null) return 1
        if (o2 == null) return -1
        // Example: prices 5 and 3 give -1 for (5, 3) and 1 for (3, 5), so the price-5 banner is
        // ahead; with equal price and sendTime, comboTotal 8 beats 4 the same way.
        return if (o1.price <= o2.price) {
            when {
                o1.price < o2.price -> 1
                o1.sendTime >= o2.sendTime -> {
                    when {
                        o1.sendTime > o2.sendTime -> 1
                        o1.comboTotal <= o2.comboTotal -> {
                            when {
                                o1.comboTotal < o2.comboTotal -> 1
                                else -> 0
                            }
                        }
                        else -> -1
                    }
                }
                else -> -1
            }
        } else {
            -1
        }
    }

}
