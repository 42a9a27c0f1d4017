/*
 * Queues banner data by BannerComparator priority and keeps a map from non-empty comboId to the
 * entry already queued. A later entry with the same comboId is merged into the queued one instead
 * of taking a second slot. Poll, remove, filter and lookup-by-combo each drop the map entry along
 * with the queue entry, so the map tracks only data still queued.
 */
package app.gift.banner

import gift.banner.GiftBannerData
import java.util.concurrent.PriorityBlockingQueue

class GiftBannerQueue : IGiftBannerQueue {

    private val bannerMap by lazy { HashMap<String, GiftBannerData>() }
    private val bannerQueue by lazy { PriorityBlockingQueue<GiftBannerData>(10, BannerComparator()) }

    override fun addBannerData(bannerData: GiftBannerData) {
        if (bannerData.comboId?.isNotEmpty() == true) {
            val comboId = bannerData.comboId
            if (comboId != null) {
                // Example: A with comboId "x" is queued; B with "x" then merges into A via
                // addComboSectionSet and returns early, so size stays 1.
                val banner = bannerMap[comboId]
                if (banner != null) {
                    banner.addComboSectionSet(bannerData)
                    return
                } else {
                    bannerMap[comboId] = bannerData
                }
            }
        }
        // Data without a comboId is always queued as its own entry.
        bannerQueue.add(bannerData)
    }

    override fun removeBannerData(bannerData: GiftBannerData) {
        if (bannerData.comboId?.isNotEmpty() == true) {
            val comboId = bannerData.comboId
            if (comboId != null) {
                bannerMap.remove(comboId)
            }
        }
        bannerQueue.remove(bannerData)
    }

    override fun clear() {
        bannerMap.clear()
        bannerQueue.clear()
    }

    override fun peek(): GiftBannerData? {
        // Returns the highest-priority entry without removing it, or null when empty.
        return bannerQueue.peek()
    }

    override fun poll(): GiftBannerData? {
        val data: GiftBannerData? = bannerQueue.poll()
        if (data != null) {
            if (data.comboId?.isNotEmpty() == true) {
                val comboId = data.comboId
                if (comboId != null) {
                    bannerMap.remove(comboId)
                }
            }
        }
        return data
    }

    override fun size(): Int {
        return bannerQueue.size
    }

    override fun filterBanner() {
        // Walks the queue and removes every entry flagged filterBanner, together with its map
        // entry.
        val iterator = bannerQueue.iterator()
        while (iterator.hasNext()) {
            val bannerData = iterator.next()
            if (bannerData.filterBanner) {
                bannerMap.remove(bannerData.comboId ?: "")
                iterator.remove()
            }
        }
    }

    /**
     * A null or unknown comboId gives null; otherwise the entry is removed from both queue and map
     * and returned.
     */
    fun getBannerDataByComboIdAndRemove(comboId: String?): GiftBannerData? {
        if (comboId != null && bannerMap.containsKey(comboId)) {
            val bannerData = bannerMap[comboId]
            if (bannerData != null) {
                bannerQueue.remove(bannerData)
                bannerMap.remove(comboId)
            }
            return bannerData
        }
        return null
    }

}
