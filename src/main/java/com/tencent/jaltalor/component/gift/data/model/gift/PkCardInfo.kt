/*
 * Gson model of one PK card, with each property bound by @SerializedName to its snake_case JSON
 * key. Renaming a Kotlin property therefore leaves its mapping intact, but editing an annotation
 * string changes which JSON key fills it.
 */
package com.tencent.jaltalor.component.gift.data.model.gift

import com.google.gson.annotations.SerializedName

/**
 * card_desc is a string-to-string map, so its JSON value must be an object with string values, not
 * a plain string.
 */
data class PkCardInfo(
        @SerializedName("card_buffer")
        val card_buffer: Int,
        @SerializedName("card_desc")
        val card_desc: Map<String, String>,
        @SerializedName("card_effect")
        val card_effect: Int,
        @SerializedName("card_effect_ts")
        val card_effect_ts: Int,
        @SerializedName("card_effect_type")
        val card_effect_type: Int,
        @SerializedName("card_level")
        val card_level: Int,
        @SerializedName("card_type")
        val card_type: Int,
        @SerializedName("count_down_bg")
        val count_down_bg: String,
        @SerializedName("effect_url")
        val effect_url: String,
        @SerializedName("effect_webp_url")
        val effect_webp_url: String,
        @SerializedName("freeze_score")
        val freeze_score: Boolean,
        @SerializedName("gift_id")
        val gift_id: Int,
        @SerializedName("show_count_down")
        val show_count_down: Boolean
)
