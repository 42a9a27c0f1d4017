/*
 * One gift-rank entry: sender id, nickname, avatar URL and gift value.
 */
package com.tencent.liveassistant.widget.live

class LiveGiftUserItem(
    var userId: Long,
    var nickname: String?,
    var iconUrl: String?,
    var giftValue: Long
) {
}
