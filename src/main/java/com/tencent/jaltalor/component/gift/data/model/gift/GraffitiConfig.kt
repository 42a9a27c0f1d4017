/*
 * Parses a JSON string into an image string and a multicolor flag, logging failures and keeping
 * defaults instead of throwing.
 */
package com.tencent.jaltalor.component.gift.data.model.gift

import app.util.SinkLogger
import org.json.JSONObject

class GraffitiConfig(
    val image: String,
    val multicolor: Boolean
) {

    companion object {

        fun parse(json: String): GraffitiConfig {
            var image = ""
            var multicolor = 0
            try {
                val jsonObject = JSONObject(json)
                image = jsonObject.getString("pic_url")
                // This separate try keeps an already-read pic_url when is_multicolor is missing or
                // unreadable as an int.
                try {
                    multicolor = jsonObject.getInt("is_multicolor")
                } catch (t: Throwable) {
                    SinkLogger.log("GraffitiConfig", "json: $json, t: ${t.message}")
                }
            } catch (t: Throwable) {
                SinkLogger.log("GraffitiConfig", "json: $json, t: ${t.message}")
            }
            // Only 1 means multicolor.
            return GraffitiConfig(image, multicolor == 1)
        }
    }

}
