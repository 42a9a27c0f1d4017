/*
 * Builds the view holder for a danmaku item and routes custom-view adapter registration to
 * CustomViewHolder. createHolder resolves a style from the scene, picks an item layout style from
 * layoutType, and then asks DanmakuConfigManager which holder name the item id maps to. That name
 * selects which layout is inflated and which holder class wraps it. Any name without its own
 * branch falls back to the common item layout, which is single or multi depending on singleMode.
 * Adapters must be registered with the same Context a custom holder's root layout uses, or that
 * holder finds none.
 */
package com.tencent.qgame.component.danmaku.business.view.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Space
import androidx.databinding.DataBindingUtil
import com.tencent.qgame.component.danmaku.business.R
import app.danmaku.config.DanmakuConfigManager
import app.danmaku.binding.layouts.views.FansTipsItemBinding
import app.danmaku.binding.layouts.views.VideoCommonBinding
import app.danmaku.binding.layouts.views.VideoCommonSingleBinding
import app.danmaku.binding.layouts.views.VideoDanmuAreaHintBinding
import com.tencent.jaltalor.component.danmaku.business.view.style.BaseLayout
import com.tencent.jaltalor.component.danmaku.business.view.style.DanmakuStyleFactory
import com.tencent.jaltalor.component.danmaku.business.view.style.DefaultLayout
import com.tencent.jaltalor.component.danmaku.business.view.style.FixedHeightLayout
import com.tencent.qgame.component.danmaku.business.view.style.MutableDanmakuStyle
import danmaku.BaseDanmaku
import app.util.DensityUtil

object ViewHolderFactory {

    /**
     * The registry is keyed by the Context's hashCode, so register with the Context later passed
     * as ctx to createHolder.
     */
    fun registerViewAdapter(context: Context, viewAdapter: CustomViewAdapter) {
        CustomViewHolder.registerViewAdapter(context, viewAdapter)
    }

    fun unregisterViewAdapter(context: Context, viewAdapter: CustomViewAdapter) {
        CustomViewHolder.unregisterViewAdapter(context, viewAdapter)
    }

    /**
     * These names are matched against the holder name from the config lookup. COMMON_HOLDER,
     * OPEN_NOBLE_HOLDER, TOUTIAO_HOLDER and ENTER_ROOM_HOLDER have no branch of their own, so they
     * take the else path.
     */
    const val COMMON_HOLDER = "CommonHolder"
    const val OPEN_NOBLE_HOLDER = "OpenNobleHolder"
    const val TOUTIAO_HOLDER = "ToutiaoHolder"

    const val EMPTY_HOLDER = "EmptyHolder"
    const val ENTER_ROOM_HOLDER = "EnterRoomHolder"
    const val ATTENUATION_HOLDER = "AttenuationHolder"
    const val FANS_TIPS_HOLDER = "FansTipsHolder"
    const val DANMU_AREA_HINT_HOLDER = "DanmuAreaHintHolder"
    const val CUSTOM_VIEW_HOLDER = "CustomViewHolder"


    fun createHolder(itemId: Int, ctx: Context, parent: ViewGroup, scenes: DanmakuStyleFactory.DanmakuScenes, layoutType: Int, singleMode: Boolean) : BindViewHolder<BaseDanmaku> {

        // The style is created anew on every call and shared with the holder.
        val style =  DanmakuStyleFactory.createDanmakuStyle(scenes, ctx)
        // The holder name depends only on itemId; layoutType and singleMode refine the choice
        // afterwards.
        val holder = DanmakuConfigManager.findHolderByItemId(itemId)
        // 根据布局类型选择条目样式
        val itemStyle = when(layoutType) {
            0 -> { DefaultLayout() }
            1 -> { MutableDanmakuStyle() }
            // For example, layoutType 2 gives FixedHeightLayout in single mode and BaseLayout
            // otherwise, while an unknown type such as 5 falls back to DefaultLayout.
            2 -> {
                if (singleMode) FixedHeightLayout()
                else BaseLayout()
            }
            else -> { DefaultLayout() }
        }
        // Each branch inflates without attaching to parent, so parent only supplies layout params
        // and the caller adds the view.
        return when(holder) {
            DANMU_AREA_HINT_HOLDER -> {
                DanmuAreaHintViewHolder(ctx.run {
                    val layoutInflater: LayoutInflater =
                        getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    (DataBindingUtil.inflate(
                        layoutInflater,
                        R.layout.video_danmu_area_hint_item,
                        parent,
                        false
                    ) as VideoDanmuAreaHintBinding)
                }, style, itemStyle)
            }
            EMPTY_HOLDER -> {
                // The spacer fills the width and is 15dp tall, converted with the spacer's own
                // context.
                EmptyViewHolder(Space(ctx).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        DensityUtil.dp2px(context, 15f)
                    )
                })
            }

            ATTENUATION_HOLDER -> {
                AttenuationDanmakuViewHolder(ctx.run {
                    val layoutInflater: LayoutInflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    DataBindingUtil.inflate(layoutInflater, R.layout.video_attenuation_chat_item, parent, false)
                }, style, itemStyle)
            }

            FANS_TIPS_HOLDER -> {
                val layoutInflater: LayoutInflater = ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                // Only the binding's root is passed on, so this holder gets neither style.
                FansTipsViewHolder(DataBindingUtil.inflate<FansTipsItemBinding>(layoutInflater, R.layout.video_fans_tips_item, parent, false).root)
            }
            CUSTOM_VIEW_HOLDER -> {
                // The FrameLayout is built from ctx, so its custom views come from adapters
                // registered under ctx, and it gets no layout params from parent.
                CustomViewHolder(FrameLayout(ctx), style, itemStyle)
            }
            else -> {
                // Single mode inflates the single-item layout and passes the whole binding.
                // Otherwise, the common layout's root and its contentText view go to
                // CommonDanmakuViewHolder.
                if (singleMode) {
                    BindingDanmakuViewHolder(ctx.run {
                        val layoutInflater: LayoutInflater =
                            getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                        (DataBindingUtil.inflate(
                            layoutInflater,
                            R.layout.video_common_single_item,
                            parent,
                            false
                        ) as VideoCommonSingleBinding)
                    }, style, itemStyle)
                } else {
                    // parent is the receiver here, so this refers to parent in the inflate call.
                    parent.run {
                        val layoutInflater: LayoutInflater = ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                        DataBindingUtil.inflate<VideoCommonBinding>(layoutInflater, R.layout.video_common_item, this, false).run {
                            CommonDanmakuViewHolder(this.root, this.contentText, style, itemStyle)
                        }
                    }
                }
            }
        }
    }

}
