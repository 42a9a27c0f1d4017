/*
 * Pairs two immutable long amounts, diamond and gold, with value equality.
 */
package gift.balance

data class Balance(
        val diamond: Long,
        val gold: Long
)
