/*
 * Binds a BaseDanmaku to a reusable DraweeTextView row. The constructor sizes and pads the text
 * view once from itemStyle. bindData stores and loads the danmaku, then sets a background tag and
 * padding keyed on the data's width code. It then sets text size and line spacing, and subscribes
 * to an observable that reads the text. When the text arrives, it is written to the view and the
 * arrows, reply background and click handling follow. The pending subscription is kept so recycle
 * can dispose it before the holder is rebound.
 */
package com.tencent.qgame.component.danmaku.business.view.holder

import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.danmaku.binding.layouts.DanmakuResources
import app.danmaku.model.VideoDanmaku
import com.tencent.jaltalor.component.danmaku.business.view.style.DanmakuStyle
import com.tencent.jaltalor.component.danmaku.business.view.style.DanmakuStyleFactory
import com.tencent.jaltalor.component.danmaku.business.view.style.DefaultLayout
import com.tencent.jaltalor.component.danmaku.business.view.style.DanmakuView as ItemStyle
import danmaku.BaseDanmaku
import danmaku.text.model.DanmakuModel
import danmaku.text.listener.DanmakuViewBinder
import app.danmaku.span.ClickableLinkMovementMethod
import app.color.util.DanmakuUtils
import app.color.util.DensityUtils
import com.tencent.jaltalor.component.danmaku.view.DraweeTextView
import app.util.DensityUtil
import app.util.SinkLogger
import app.util.RxObservableUtil
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.wrapContent

/**
 * 视频弹幕 通用的ViewHolder,可以复用
 */
open class CommonDanmakuViewHolder constructor(val rootView: View,
                                               val danmakuView: DraweeTextView,
                                               style: DanmakuStyle,
                                               itemStyle: ItemStyle) : DanmakuStyleViewHolder<BaseDanmaku>(rootView, style, itemStyle) {

    companion object {
        const val TAG = "CommonDanmakuViewHolder"

        /**
         * 按弹幕类型重置右侧箭头和尺寸
         */
        @JvmStatic
        fun applyDanmakuStyle(danmakuView: DraweeTextView, danmakuData: DanmakuModel, position: Int, itemStyle: ItemStyle?) {
            // The view is reused, so any arrow from an earlier bind is cleared first; width codes
            // not matched below end with no drawable.
            danmakuView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            // The model's width field selects the case; codes other than -2106, 35 and 36 change
            // nothing beyond the cleared drawables.
            when (danmakuData.width) {
                -2106 -> {
                    // A safe cast, so non-VideoDanmaku data with code -2106 gets no arrow.
                    val danmaku = (danmakuData as? VideoDanmaku)
                    danmaku?.apply {
                        // An arrow appears only when isReplyToMe(sceneTime) is true; position 0
                        // gets the rank arrow, every other position the white one.
                        if (isReplyToMe(sceneTime)) {
                            if (position == 0) {
                                danmakuView.setCompoundDrawablesWithIntrinsicBounds(null,
                                        null,
                                        ContextCompat.getDrawable(danmakuView.context, DanmakuResources.DrawableIds.right_arrow_rank),
                                        null)
                            } else {
                                danmakuView.setCompoundDrawablesWithIntrinsicBounds(null,
                                        null,
                                        ContextCompat.getDrawable(danmakuView.context, DanmakuResources.DrawableIds.right_arrow_white),
                                        null)
                            }
                        }
                    }
                }


                // Codes 35 and 36 override the size set in the constructor with wrap content both
                // ways; assigning layoutParams back makes the view apply it.
                35, 36 -> {
                    val layout = danmakuView.layoutParams
                    layout.width = wrapContent
                    layout.height = wrapContent
                    danmakuView.layoutParams = layout
                }
            }
        }

        // 按弹幕类型设置背景标记和边距
        private fun applyStyle(rootView: View, danmakuView: DraweeTextView, danmakuData: DanmakuModel, style: DanmakuStyle, itemStyle: ItemStyle) {
            danmakuView.setSingleLine(false)
            // The tag is reset to the no-background value on every bind so a reused view does not
            // keep the with-background tag from a previous danmaku.
            rootView.setTag(DanmakuResources.StringRes.danmaku_tag_without_bg)
            when (danmakuData.width) {

                // Only left and right padding (and top in the SHOW_LIVE scene) are set here; the
                // other sides keep whatever padding the view already has.
                40 -> {
                    rootView.setTag(DanmakuResources.StringRes.danmaku_tag_with_bg)
                    if (style.scene == DanmakuStyleFactory.DanmakuScenes.SHOW_LIVE) {
                        danmakuView.topPadding = DensityUtil.dpToPx(danmakuView.context, 10F)
                    }
                    danmakuView.leftPadding = DensityUtil.dpToPx(danmakuView.context, 8F)
                    danmakuView.rightPadding = DensityUtil.dpToPx(danmakuView.context, 8F)
                }

                -2106,
                -1002,
                -2100,
                -2101,
                -2102 ->{
                    rootView.setTag(DanmakuResources.StringRes.danmaku_tag_with_bg)
                    danmakuView.leftPadding = DensityUtil.dpToPx(danmakuView.context, 4F)
                    danmakuView.rightPadding = DensityUtil.dpToPx(danmakuView.context, 4F)
                }

                else -> {
                    // Any other code restores the itemStyle padding, replacing the 4dp or 8dp
                    // sides set for the codes above.
                    danmakuView.setPadding(DensityUtils.dpToPx(danmakuView.context, itemStyle.paddingLeft),
                            DensityUtils.dpToPx(danmakuView.context, itemStyle.paddingTop),
                            DensityUtils.dpToPx(danmakuView.context, itemStyle.paddingRight),
                            DensityUtils.dpToPx(danmakuView.context, itemStyle.paddingBottom))
                }
            }
        }
    }

    /**
     * WRAP_CONTENT and MATCH_PARENT are negative flags and pass through unchanged; any other
     * value, e.g. a width of 120, is treated as dp and converted to pixels.
     */
    init {
        val itemWidth = if (itemStyle.width == ViewGroup.LayoutParams.WRAP_CONTENT
                || itemStyle.width == ViewGroup.LayoutParams.MATCH_PARENT) {
            itemStyle.width
        } else {
            DensityUtils.dpToPx(getContext(), itemStyle.width)
        }
        val itemHeight = if (itemStyle.height == ViewGroup.LayoutParams.WRAP_CONTENT
                || itemStyle.height == ViewGroup.LayoutParams.MATCH_PARENT) {
            itemStyle.height
        } else {
            DensityUtils.dpToPx(getContext(), itemStyle.height)
        }
        danmakuView.layoutParams = LinearLayout.LayoutParams(itemWidth, itemHeight)
        danmakuView.setPadding(
                DensityUtils.dpToPx(getContext(), itemStyle.paddingLeft),
                DensityUtils.dpToPx(getContext(), itemStyle.paddingTop),
                DensityUtils.dpToPx(getContext(), itemStyle.paddingRight),
                DensityUtils.dpToPx(getContext(), itemStyle.paddingBottom)
        )
        if (itemStyle !is DefaultLayout) danmakuView.setShadowLayer(2F, 0F, 2F, DanmakuResources.ColorRes.half_alpha_black)
    }

    /**
     * Last bound danmaku; recycle calls its recycle.
     */
    var baseDanmaku: BaseDanmaku? = null

    /**
     * Holds the in-flight text read so it can be cancelled when the holder is recycled.
     */
    private var bindTextSubscription: Disposable? = null

    /**
     * Disposing first keeps a late text result from being written into the view after it is handed
     * to another danmaku.
     */
    override fun recycle() {
        bindTextSubscription?.dispose()
        bindTextSubscription = null
        baseDanmaku?.recycle()
    }


    /**
     * Padding and tag are applied before the text arrives; arrows, size overrides and reply
     * background wait for the text in the callback.
     */
    override fun bindData(danmaku: BaseDanmaku) {
        baseDanmaku = danmaku
        danmaku.load()
        // 设置弹幕样式
        applyStyle(rootView, danmakuView, danmaku.data, style, itemStyle)
        // A non-null textColor is used as the text size in sp, and duration is added to the font's
        // line spacing.
        if (danmaku.textColor != null) {
            danmakuView.setTextSize(TypedValue.COMPLEX_UNIT_SP, danmaku.textColor!!.toFloat())
            danmakuView.setLineSpacing(danmakuView.paint.getFontMetrics(null) + danmaku.duration, 0f)
        } else {
            // In this branch textColor is null, so the elvis falls back to the default size and
            // fontScale is default/default = 1.0, adding duration unscaled.
            val fontScale = (danmaku.textColor ?: DanmakuUtils.danmakuDefaultSizeDp).toFloat() / DanmakuUtils.danmakuDefaultSizeDp.toFloat()
            danmakuView.setLineSpacing(danmakuView.paint.getFontMetrics(null) + danmaku.duration * fontScale, 0f)
        }
        // 获取解析后的弹幕文本
        bindTextSubscription = RxObservableUtil.getRxObservable(TextSupplier(danmaku))
                .subscribe(
                        {
                            // 更新布局和文本
                            danmakuView.text = it
                            applyDanmakuStyle(danmakuView, danmaku.data, danmaku.position, itemStyle)
                            (danmaku.data as? VideoDanmaku)?.run {
                                renderItemBackground(this)
                            }
                            setCanClick(danmaku.callback, danmaku.data as VideoDanmaku)
                            // Empty text is still bound to the view and only logged.
                            if (TextUtils.isEmpty(it)) {
                                SinkLogger.log(TAG, "danmaku text parse none, danmakuData = ${danmaku.data}")
                            }
                        },
                        ErrorLogger
                )
    }

    /**
     * Changes the background only for owner replies with an empty reply nick outside live
     * playback; the live scene picks the show variant. Both variants use 4dp side padding, and
     * every other case leaves the background untouched.
     */
    protected open fun renderItemBackground(data: VideoDanmaku) {
        if (data.isReplyNickEmpty && data.isOwnerReply && !data.isLivePlayback) {
            if (isLiveScene()) {
                danmakuView.setBackgroundResource(DanmakuResources.DrawableIds.normal_show_reply_danmaku_bg)
                danmakuView.leftPadding = dp2px(4f)
                danmakuView.rightPadding = dp2px(4f)
            } else {
                danmakuView.setBackgroundResource(DanmakuResources.DrawableIds.normal_reply_danmaku_bg)
                danmakuView.leftPadding = dp2px(4f)
                danmakuView.rightPadding = dp2px(4f)
            }
        }
    }

    private fun dp2px(dp: Float): Int {
        return DensityUtil.dpToPx(rootView.context, dp)
    }

    /**
     * 支持点击回调的
     */
    protected open fun setCanClick(click: DanmakuViewBinder?, videoDanmaku: VideoDanmaku) {
        // The movement method lets link spans inside the text take taps. setOnClickListener marks
        // the view clickable, so the two flags must be cleared after it.
        danmakuView.movementMethod = ClickableLinkMovementMethod
        danmakuView.setOnClickListener {
            click?.bindView(rootView, "CommonHolder", videoDanmaku)
        }
        danmakuView.isClickable = false
        danmakuView.isLongClickable = false
    }

    /**
     * Defers reading danmaku.text until the observable runs.
     */
    private class TextSupplier(private val danmaku: BaseDanmaku) : Function0<CharSequence> {
        override fun invoke(): CharSequence {
            return danmaku.text
        }
    }


    /**
     * Errors are only logged, so the view keeps its previous text.
     */
    private object ErrorLogger : Consumer<Throwable> {
        override fun accept(e: Throwable) {
            SinkLogger.log(TAG, "getText error")
        }
    }
}
