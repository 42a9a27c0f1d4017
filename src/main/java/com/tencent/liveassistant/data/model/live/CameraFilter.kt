/*
 * A filter option that keeps a lookup image resource id and routes its level through the shared
 * Beauty object. The lookup bitmap is decoded only on first use.
 */
package com.tencent.liveassistant.data.model.live

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.TypedValue

import com.tencent.liteav.beauty.aekit.filter.BeautyConfig

class CameraFilter(override val priority: Int, var context: Context,override  var resId:Int,override var resIdSelect:Int,override var desc:String , var lookupId:Int, var beatyInfo: BeautyConfig.Beauty) :
    BeanBeautyBasic(priority,resId,resIdSelect,desc){
    /**
     * Decoded on first access and then cached, so a null result from an id of 0 is also kept and
     * is never retried.
     */
    val bitmap:Bitmap? by lazy {
        decodeResource(this.lookupId)
    }
    private fun decodeResource(resourceId: Int): Bitmap? {
        var bitmap: Bitmap? = null
        // An id of 0 means there is no lookup image, so resources are not touched.
        if (resourceId == 0) {
            return bitmap
        }
        val value = TypedValue()
        // Called so that value receives the resource's density.
        context.resources.openRawResource(resourceId, value)
        val opts = BitmapFactory.Options()
        // Setting the target density equal to the source density keeps the decoded bitmap at its
        // stored pixel size, with no scaling to the screen's density.
        opts.inTargetDensity = value.density
        bitmap = BitmapFactory.decodeResource(context.resources, resourceId, opts)
        return bitmap
    }
    override var beatyLevel: Int
        get() {
            return beatyInfo.level
        }
       set(b:Int) {
           beatyInfo.level = b
        }
}
