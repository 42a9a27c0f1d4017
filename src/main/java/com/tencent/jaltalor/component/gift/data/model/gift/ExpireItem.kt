/*
 * Pairs an expireTime value with a num count, both fixed at construction.
 */
package com.tencent.jaltalor.component.gift.data.model.gift

data class ExpireItem(
        val expireTime: Long,
        val num: Int
)
