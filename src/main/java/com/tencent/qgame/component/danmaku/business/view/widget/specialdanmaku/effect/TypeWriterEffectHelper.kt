/*
 * Plays a typewriter reveal on a TextView: each character gets its own alpha color span, all
 * collected in a FadeSpanGroup, and an ObjectAnimator drives the group from 0 to 1 through a
 * custom Property. On each frame the text is set again so the new span colors show. An optional
 * light-sweep image slides across the text width at the same time inside one linear AnimatorSet.
 * At the end or on cancel, the text is replaced with a plain copy without spans, and
 * releaseResource removes the listeners before it cancels anything.
 */
package com.tencent.qgame.component.danmaku.business.view.widget.specialdanmaku.effect

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.text.Spannable
import android.text.SpannableString
import android.util.Property
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import app.emoji.span.EmojiSpannable
import com.tencent.jaltalor.presentation.widget.hide
import com.tencent.jaltalor.presentation.widget.show

class TypeWriterEffectHelper(
    val textView: TextView,
    var lightSweepView: ImageView?
) : SpecialDanmakuElementHelper {

    /**渐变动画**/
    private var spanAnimator: ObjectAnimator? = null
    /**光影动画**/
    private var lightSweepAnimator: ObjectAnimator? = null
    /**特有动画集合**/
    private var effectiveAnimSet: AnimatorSet? = null

    /**
     * Connects the animator to the group: set passes the value to fadeSpans, and get returns
     * baseAlpha.
     */
    private var typeWriterProperty: Property<FadeSpanGroup, Float> =
        TypeWriterAlphaProperty(Float::class.java, "TYPE_WRITER_GROUP_ALPHA_PROPERTY")

    fun startTypingEffect() {
        // Empty text returns before any animator is built, so releaseResource then has nothing to
        // cancel.
        if (textView.text == null || textView.text.isEmpty()) return
        // 将原文本的每个字符处理成有透明度的Span
        val spannable = SpannableString(textView.text)
        val fadeGroup = FadeSpanGroup(0f)
        // The loop makes one span per UTF-16 char, so a surrogate pair gets two spans.
        for (i in 0 until textView.text.length) {
            AlphaColorSpan().apply {
                color = textView.currentTextColor
                fadeGroup.addSpan(this)
                spannable.setSpan(this, i, i + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }

        effectiveAnimSet = AnimatorSet()
        // 统一步调
        effectiveAnimSet!!.interpolator = LinearInterpolator()

        // 透明度变化的Span动画
        spanAnimator = ObjectAnimator.ofFloat(fadeGroup, typeWriterProperty, 0f, 1f).apply {
            // Duration is 25 ms per character; for 40 characters that is 1000 ms.
            duration = textView.text.length * 25L
            addUpdateListener {
                // Setting the text again makes the TextView show the span colors the animator just
                // changed.
                textView.text = EmojiSpannable(spannable)
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationCancel(animation: Animator) {
                    super.onAnimationCancel(animation)
                    // toString drops every span, so the final text shows in the view's plain text
                    // color.
                    textView.text = EmojiSpannable(textView.text.toString())
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    textView.text = EmojiSpannable(textView.text.toString())
                }
            })
        }

        lightSweepView?.let { sweepView ->
            lightSweepAnimator = ObjectAnimator.ofInt(sweepView, "translationX", 0, textView.measuredWidth).apply {
                // Same duration as the text fade but starting 100 ms later; for 40 characters the
                // text ends at 1000 ms and the sweep at 1100 ms.
                startDelay = 100
                duration = textView.text.length * 25L
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator, isReverse: Boolean) {
                        super.onAnimationStart(animation, isReverse)
                        lightSweepView?.show()
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        lightSweepView?.hide()
                    }
                })
                addUpdateListener {
                    // translationX is set here by hand from the animated Int value.
                    val x = it.animatedValue as? Int ?: return@addUpdateListener
                    lightSweepView?.translationX = x.toFloat()
                }
            }
            effectiveAnimSet!!.playTogether(spanAnimator, lightSweepAnimator)
        } ?: run {
            effectiveAnimSet!!.playTogether(spanAnimator)
        }
        effectiveAnimSet!!.start()
    }

    internal class TypeWriterAlphaProperty(javaClass: Class<Float>, name: String) :
        android.util.Property<FadeSpanGroup, Float>(javaClass, name) {
        override fun set(spanGroup: FadeSpanGroup, value: Float?) {
            // A null value is treated as 0.
            spanGroup.fadeSpans(value ?: 0f)
        }

        override fun get(spanGroup: FadeSpanGroup): Float {
            return spanGroup.baseAlpha
        }

    }

    /**
     * Listeners are removed first, so cancel runs neither the text reset nor the sweep hide; the
     * text keeps whatever spans it had at that moment.
     */
    override fun releaseResource() {
        spanAnimator?.let {
            it.removeAllListeners()
            it.cancel()
            spanAnimator = null
        }

        lightSweepAnimator?.let {
            it.removeAllListeners()
            it.cancel()
            lightSweepAnimator = null
        }

        effectiveAnimSet?.let {
            it.removeAllListeners()
            it.cancel()
            effectiveAnimSet = null
        }
    }
}
