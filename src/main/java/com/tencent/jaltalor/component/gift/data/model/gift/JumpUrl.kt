/*
 * Gson-mapped pair of isWeex and web strings, bound to matching JSON keys.
 */
package com.tencent.jaltalor.component.gift.data.model.gift

import com.google.gson.annotations.SerializedName

data class JumpUrl(
        @SerializedName("isWeex")
        val isWeex: String,
        @SerializedName("web")
        val web: String
)
