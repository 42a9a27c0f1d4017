package com.tencent.jaltalor.component.gift.data.model.gift

import com.google.gson.annotations.SerializedName

/**
 *   "card_list": [
 *       {
 *           "gift_id": 21585,
 *           "desc": "x 5",
 *           "pic_url_2x": "...",
 *           "pic_url_3x": "..."
 *       }
 *   ],
 */
data class Card(
        @SerializedName("content")
        val content: String,
        @SerializedName("desc")
        val desc: String,
        @SerializedName("gift_id")
        val gift_id: Int,
        @SerializedName("pic_url_2x")
        val pic_url_2x: String,
        @SerializedName("pic_url_3x")
        val pic_url_3x: String
)
