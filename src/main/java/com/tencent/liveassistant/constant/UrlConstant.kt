/*
 * Holds two compile-time constant URLs to form JSON files, exposed through a companion object.
 */
package com.tencent.liveassistant.constant

class UrlConstant {
    companion object{

        const val form445498Url = "https://static-assets.example/ACT/vip_act/act_data/445498.form.standard.json"

        const val form456882Url = "https://static-assets.example/ACT/vip_act/act_data/456882.form.standard.json"
    }
}
