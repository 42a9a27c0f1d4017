/*
 * Renders one danmaku model into display text. Each call builds a new GroupDanmaku and gives it
 * this instance's parser, click binder and element helper before load(). Changing
 * danmakuClickListener or danmakuElementsHelper therefore affects only later renderText calls. The
 * parser's style manager is fixed at construction from the configs for showType.
 */
package com.tencent.qgame.component.danmaku.business.view

import android.content.Context
import app.danmaku.binding.layouts.AppHolder
import danmaku.style.DanmakuStyleManager
import danmaku.GroupDanmaku
import app.util.RxObservableUtil
import app.danmaku.config.DanmakuConfigManager
import app.danmaku.helper.DanmakuElementsHelper
import danmaku.text.model.DanmakuModel as DanmakuData
import danmaku.text.listener.DanmakuViewBinder
import e.j.l.b.c.parser.DefaultDanmakuParser as LiveDanmakuParser
import io.reactivex.Observable

/**
 * 可以渲染单个弹幕
 */
class SingleDanmaku(var context: Context, val showType: Int) {
    var danmakuClickListener: DanmakuViewBinder? = null
    var danmakuElementsHelper: DanmakuElementsHelper? = null
    var liveDanmakuParser = LiveDanmakuParser(
        DanmakuStyleManager(
            DanmakuConfigManager.getConfig(showType),
            DanmakuConfigManager.getDanmakuConfig(showType)
        )
    )

    fun renderText(danmakuData: DanmakuData): Observable<CharSequence> {
        return RxObservableUtil.getRxObservable {
            // When the parser rejects the value, the observable yields an empty string rather than
            // an error.
            if (isCanParse(danmakuData.width)) {
                val groupDanmaku = GroupDanmaku(
                    AppHolder.application,
                    showType,
                    danmakuData
                )
                groupDanmaku.apply {
                    parser = this@SingleDanmaku.liveDanmakuParser
                    callback = this@SingleDanmaku.danmakuClickListener
                    style = this@SingleDanmaku.danmakuElementsHelper
                    // load() runs only after parser, callback and style are assigned, and text is
                    // read only after load() returns.
                    load()
                }
                groupDanmaku.text
            } else {
                ""
            }
        }
    }

    /**
     * Delegates to the parser's per-type switch, which renderText uses as its gate.
     */
    fun isCanParse(msgType: Int): Boolean {
        return liveDanmakuParser.isTypeEnabled(msgType)
    }
}
