/*
 * Global Application and danmaku business holders; reading either before assignment throws.
 */
package app.danmaku.binding.layouts

import android.app.Application
import com.tencent.qgame.component.danmaku.business.IDanmakuBusiness

object AppHolder {
    @JvmStatic lateinit var application: Application
    @JvmStatic lateinit var danmakuBusiness: IDanmakuBusiness
}
