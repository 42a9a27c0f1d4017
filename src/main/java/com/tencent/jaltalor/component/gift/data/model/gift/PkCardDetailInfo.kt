package com.tencent.jaltalor.component.gift.data.model.gift

import com.google.gson.annotations.SerializedName

/**
 * "pk_card_desc": "当你送出礼物因为效果被击败了，将获得一张二级反击卡",
 * "pk_card_title": "反击卡：二级",
 */
data class PkCardDetailInfo(
        @SerializedName("button_jump_url")
        val button_jump_url: JumpUrl,
        @SerializedName("button_title")
        val button_title: String,
        @SerializedName("card_list")
        val card_list: List<Card>,
        @SerializedName("pk_card_desc")
        val pk_card_desc: String,
        @SerializedName("pk_card_title")
        val pk_card_title: String
)
