/*
 * Holds one fetched response string in memory, falling back to the copy kept through SpUtil and
 * then to an HTTP fetch whose URL depends on the debug flag. readLocal returns whatever cacheAms
 * holds after those steps. ResponseCallback refreshes both the memory and stored copies on
 * success, then passes the result on to the caller's callback.
 */
package com.tencent.liveassistant.util

import com.tencent.liveassistant.BuildConfig
import app.util.Logger as PLog
import requestcenter.RequestCenter
import requestcenter.RequestException
import requestcenter.callback.StringRequestCallback as StringReqCallback
import network.request.GetRequest
import app.util.EmptyUtil

object AmsUtil {

    var cacheAms = ""

    fun readLocal():String?{
        if(EmptyUtil.isNullOrNullString(cacheAms)){
            PLog.w("AmsUtil","readLocal maybe error 1 : cacheAms empty")
            cacheAms = SpUtil.getString(
                "sp_app_local_param_name",
                "key_for_ams_cache", "")
        }
        if(EmptyUtil.isNullOrNullString(cacheAms)){
            //获取不到,重新拉
            PLog.w("AmsUtil","readLocal maybe error 2 : cacheAms empty,try agin getByHttp")
            // The fetched text lands in cacheAms only when ResponseCallback.onSuccess runs, so
            // this call can still return an empty value.
            getByHttp(null)
        }
        return cacheAms;
    }


    fun getByHttp(callback : StringReqCallback?){
        val url = if (BuildConfig.DEBUG) "https://imgcache.gtimg.cn/ACT/vip_act/act_data/445498.form.standard.json" else "https://imgcache.gtimg.cn/ACT/vip_act/act_data/456882.form.standard.json"
        PLog.d("AmsUtil", "read ams url: $url")
        RequestCenter.getInstance().executeRequest(
            GetRequest(url),
            ResponseCallback(callback)
        )
    }


    private class ResponseCallback(private val callback: StringReqCallback?) : StringReqCallback() {
        override fun onSuccess(response: String) {
            // The save runs while the log string is built, before cacheAms is replaced, so the
            // logged last length is that of the previous cache.
            PLog.d("AmsUtil", "getByHttp onSuccess saveRet = ${
                SpUtil.putString("sp_app_local_param_name", "key_for_ams_cache", response)} , response len = ${response.length} ," +
                    "last response = ${cacheAms.length}")
            cacheAms = response
            callback?.onSuccess(response)
        }

        /**
         * On failure cacheAms and the stored copy are left as they were.
         */
        override fun onError(error: RequestException) {
            PLog.w("AmsUtil", "getByHttp onError:", error)
            callback?.onError(error)
        }
    }

}
