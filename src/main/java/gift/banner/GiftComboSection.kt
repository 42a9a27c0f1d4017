/*
 * Mutable holder for one gift combo's id, total and increment, defaulting to zero or null.
 */
package gift.banner

class GiftComboSection {
    var giftId: Int = 0
    var comboId: String? = null
    var comboTotal: Int = 0


    var incrComboCount: Int = 0
    override fun toString(): String {
        return "GiftComboSection(giftId=$giftId, comboId=$comboId, comboTotal=$comboTotal, incrComboCount=$incrComboCount)"
    }


}
