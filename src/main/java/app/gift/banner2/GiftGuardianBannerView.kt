/*
 * A reusable guardian banner that inflates its layout once, then on each play binds new data and
 * runs an entrance (fade in while sliding from the left to rest). When the entrance ends, it waits
 * two seconds and runs an exit (fade out while sliding off the right edge). After the exit it
 * hides the view, clears isUsed and notifies the listener so the owner can reuse the instance.
 * Both animator sets are built on first use and reused afterwards. The cancelling flag keeps
 * cancelled animations from running their end callbacks.
 */
package app.gift.banner2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.gift.R
import app.gift.ui.databinding.GiftBannerModuleGuardianBannerBinding
import app.gift.banner.GiftBannerView
import app.gift.banner3.GuardianBannerViewModel
import app.gift.combo.event.BannerViewClickEvent
import app.util.DensityUtil
import app.util.SinkLogger
import app.util.rx.SchedulerProvider
import gift.anim.interpolator.ComboScaleInterpolator
import gift.anim.interpolator.OvershootInterpolator
import gift.anim.interpolator.RampInterpolator
import gift.guardian.GuardianBannerData
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

/**
 * Names the binding's root view, which is the whole banner that gets animated, hidden and shown.
 */
private val GiftBannerModuleGuardianBannerBinding.guardianLayout: View get() = root

/**
 * 守护横幅：播放入场动画，停留后滑出
 */
class GiftGuardianBannerView(
    private val activity: Activity,
    val bannerType: Int,
    private val rxJavaSubscription: CompositeDisposable,
    private val guardianBannerListener: GuardianBannerListener?,
    private val bannerViewClickListener: GiftBannerView.BannerViewClickListener?
) {
    private var guardianBannerBinding: GiftBannerModuleGuardianBannerBinding? = null
    private val viewModule: GuardianBannerViewModel by lazy {
        GuardianBannerViewModel()
    }
    private var stopSubscription: Disposable? = null

    /**
     * Entrance and exit sets are created once, on the first play or stop, and reused, so their
     * start and end values come from the deltas computed in init.
     */
    private var guardianBannerBeg: AnimatorSet? = null
    private var guardianBannerEnd: AnimatorSet? = null
    /**
     * True only while an immediate stop cancels the sets, because cancelling an AnimatorSet still
     * fires onAnimationEnd.
     */
    private var cancelling = false

    private var displayWidth: Int = 0
    private var fromXDelta = 0
    private var toXDelta = 0

    /**
     * Set true when play starts and false in playFinish; the owner reads it to pick a free banner.
     */
    @Volatile
    var isUsed = false

    init {
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
        // Only bannerType 2 gets a top margin of minus 20dp, which pulls the banner up by that
        // amount in the parent LinearLayout.
        if (bannerType == 2) {
            params.topMargin = DensityUtil.dp2px(activity, -20f).toInt()
        }
        if (guardianBannerBinding == null) {
            guardianBannerBinding =
                DataBindingUtil.inflate<GiftBannerModuleGuardianBannerBinding>(
                    LayoutInflater.from(activity),
                    R.layout.gift_banner_module_guardian_banner, null, false
                )?.apply {
                    this.guardianLayout.layoutParams = params
                    // Starts invisible; the entrance listener makes it visible and the exit or
                    // immediate stop hides it again.
                    this.guardianLayout.visibility = View.INVISIBLE
                    this.viewModel = viewModule
                }
            // Both avatars share one listener that branches on the clicked view's id; the last
            // event argument is "1" for user_face and "2" for anchor_face. Count and total fall
            // back to 0 when the view model has no value.
            val clickListener = View.OnClickListener { v ->
                if (v.id == R.id.user_face) {
                    // Clicks are forwarded only while the banner is VISIBLE, meaning between
                    // entrance start and hide.
                    if (guardianBannerBinding?.guardianLayout != null && guardianBannerBinding?.guardianLayout?.visibility == View.VISIBLE) {
                        bannerViewClickListener?.onGiftSend(
                            activity,
                            viewModule.count.get() ?: 0,
                            viewModule.total.get() ?: 0,
                            0, 10009,
                            BannerViewClickEvent(
                                BannerViewClickEvent.Event.GUARDIAN_BANNER,
                                (100090101).toString(),
                                "1"
                            )
                        )
                    }
                } else if (v.id == R.id.anchor_face) {
                    if (guardianBannerBinding?.guardianLayout != null && guardianBannerBinding?.guardianLayout?.visibility == View.VISIBLE) {
                        bannerViewClickListener?.onGiftSend(
                            activity,
                            viewModule.count.get() ?: 0,
                            viewModule.total.get() ?: 0,
                            0, 10009,
                            BannerViewClickEvent(
                                BannerViewClickEvent.Event.GUARDIAN_BANNER,
                                (100090101).toString(),
                                "2"
                            )
                        )
                    }
                }
            }
            guardianBannerBinding?.rightAvatar?.setOnClickListener(clickListener)
            guardianBannerBinding?.leftAvatar?.setOnClickListener(clickListener)
        }
        // Computes the slide distances before any animator is built, because the animators copy
        // these values when they are created.
        this@GiftGuardianBannerView.setToXDelta(activity)
    }

    fun getGuardianBanner(): View? = guardianBannerBinding?.guardianLayout

    /**
     * Clears isUsed before notifying, so a listener that reuses this banner right away sees it
     * free.
     */
    private fun playFinish(guardianBannerView: GiftGuardianBannerView) {
        isUsed = false
        guardianBannerListener?.onBannerHidden(guardianBannerView)
    }

    /**
     * With immediately false, the exit starts after a two-second dwell. With immediately true,
     * both animations are cancelled and the banner is hidden at once.
     */
    fun stopGuardianBanner(immediately: Boolean) {
        //防止重复绑定
        if (guardianBannerEnd == null) {
            val animatorSet = AnimatorSet()
            val bannerView = this.getGuardianBanner()
            val listener = object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Skipped during an immediate stop, which calls playFinish itself; without
                    // this check the listener would be notified twice.
                    if (cancelling) return
                    this@GiftGuardianBannerView.playFinish(this@GiftGuardianBannerView)
                    if (null != bannerView) {
                        bannerView.visibility = View.INVISIBLE
                    }
                }
            }
            animatorSet.addListener(listener)
            val alphaAnimator = ObjectAnimator.ofFloat(
                bannerView,
                "alpha",
                *floatArrayOf(1.0f, 0.0f)
            )
            // Slides from rest (0) to the screen width. On a 1080px-wide display the banner moves
            // from 0 to 1080px, fully off the right edge.
            val translationAnimator = ObjectAnimator.ofFloat(
                bannerView,
                "translationX",
                *floatArrayOf(
                    toXDelta.toFloat(), displayWidth.toFloat()
                )
            )
            translationAnimator.interpolator = OvershootInterpolator()
            animatorSet.playTogether(alphaAnimator, translationAnimator)
            // Setting the duration on the set applies 800ms to both child animators.
            animatorSet.duration = 800L
            guardianBannerEnd = animatorSet
        }
        // Drops any pending dwell timer, so only the latest stop request can start the exit and an
        // immediate stop cannot be followed by a late exit.
        stopSubscription?.dispose()
        if (immediately) {
            // Cancels run while cancelling is true, so the entrance's end callback does not
            // schedule another stop and the exit's end callback does not finish twice.
            cancelling = true
            guardianBannerBeg?.cancel()
            guardianBannerEnd?.cancel()
            cancelling = false
            this.playFinish(this)
            val bannerView = this.getGuardianBanner()
            if (bannerView != null) {
                bannerView.visibility = View.INVISIBLE
            }
        } else {
            // The timer result is moved to the main thread because the animators change view
            // properties.
            stopSubscription = Observable.timer(
                2000L,
                TimeUnit.MILLISECONDS, SchedulerProvider.scheduler()
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<Long> {
                    guardianBannerEnd?.start()
                }, ErrorConsumer)
            // Also held in the shared composite, so when the owner disposes it, a pending exit is
            // dropped.
            stopSubscription?.let { rxJavaSubscription.add(it) }
        }
    }

    private fun setToXDelta(context: Activity) {
        val display = context.windowManager.defaultDisplay
        val displayMetrics = DisplayMetrics()
        display.getMetrics(displayMetrics)
        displayWidth = displayMetrics.widthPixels
        // Converted to pixels. At density 3, -500dp gives -1500px, so the entrance starts well off
        // the left edge.
        fromXDelta =
            DensityUtil.dp2px(activity.applicationContext, -500f).toInt()
        toXDelta = 0
    }

    fun playGuardianBanner(data: GuardianBannerData) {
        // Binds the data first, so the layout shows the new content before the animation reveals
        // it.
        viewModule.bind(data)
        if (guardianBannerBeg == null) {
            val animatorSet = AnimatorSet()
            val bannerView = this.getGuardianBanner()
            val listener = object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    if (cancelling) return
                    // The end of a normal entrance starts the dwell-then-exit sequence.
                    this@GiftGuardianBannerView.stopGuardianBanner(false)
                }

                override fun onAnimationStart(animation: Animator) {
                    if (bannerView != null) {
                        bannerView.visibility = View.VISIBLE
                    }

                }
            }
            animatorSet.addListener(listener)
            // Fades 0 to 1 while moving from fromXDelta to 0 over 600ms. This also resets the
            // alpha and offset left by the previous exit.
            val alphaAnimator = ObjectAnimator.ofFloat(
                bannerView, "alpha",
                *floatArrayOf(0.0f, 1.0f)
            )
            alphaAnimator.interpolator = RampInterpolator()
            val translationAnimator = ObjectAnimator.ofFloat(
                bannerView, "translationX",
                *floatArrayOf(fromXDelta.toFloat(), toXDelta.toFloat())
            )
            translationAnimator.interpolator = ComboScaleInterpolator()
            animatorSet.playTogether(alphaAnimator, translationAnimator)
            animatorSet.duration = 600L
            guardianBannerBeg = animatorSet
        }
        isUsed = true
        guardianBannerBinding?.centerAvatar?.let {
            it.setImageURI("res://app.example/${R.drawable.guardian_banner}")
            guardianBannerBeg?.start()
        }
    }

    /**
     * Called after either an exit animation or an immediate stop, with isUsed already false.
     */
    interface GuardianBannerListener {
        fun onBannerHidden(banner: GiftGuardianBannerView)
    }

    companion object {
        private const val TAG = "GiftGuardianBannerView"

        /**
         * Logs timer errors so they do not reach RxJava's global error handler.
         */
        private val ErrorConsumer = Consumer<Throwable> { throwable ->
            SinkLogger.error("GiftGuardianBannerView", "load guardian banner error:$throwable", throwable)
        }
    }
}
