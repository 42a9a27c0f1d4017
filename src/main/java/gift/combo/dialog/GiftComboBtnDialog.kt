/*
 * Shows a full-window dialog around the combo button view and reports each way of leaving through
 * DialogCancel. Closing happens in two steps. The first dismiss call starts a fade-and-shrink on
 * the combo view, and the animation's end callback calls dismiss again, which then really closes
 * the dialog. Two flags carry this state between the calls, and show resets both, so each showing
 * plays the end animation once. showWithGiftInfo hands the request's supported combo counts to the
 * view before showing.
 */
package gift.combo.dialog

import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.widget.RelativeLayout

import com.tencent.qgame.component.gift.widget.giftcombo.GiftComboView
import com.tencent.jaltalor.presentation.widget.dialog.BaseDialog
import com.tencent.jaltalor.presentation.widget.setFullScreen

import app.gift.request.GiftBuyReq
import app.util.DeviceUtils
import jallera.GiftBannerResources

class GiftComboBtnDialog(context: Context) : BaseDialog(context, GiftBannerResources.StyleRes.GiftComboDialogStyle) {

    private var endAnim: AnimationSet? = null
    private var isEndAnimStart: Boolean = false
    private var isEndAnimStop: Boolean = false

    var giftComboView: GiftComboView? = null

    var immersive: Boolean = false
    var cancelListener: DialogCancel? = null

    init {
        init()
    }

    private fun init() {
        setContentView(GiftBannerResources.LayoutRes.gift_banner_module_gift_combo_dialog)
        val comboLayout = findViewById<RelativeLayout>(GiftBannerResources.IdRes.gift_combo_layout)
        setCanceledOnTouchOutside(true)
        giftComboView = findViewById<View>(GiftBannerResources.IdRes.gift_combo_btn) as GiftComboView
        giftComboView?.comboBtnView?.setCancelListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // The combo button's own cancel control reports false, while layout taps and
                // dismissal report true.
                cancelListener?.cancel(false)
            }
        })

        comboLayout?.setOnClickListener { cancelListener?.cancel(true) }
        // Runs when super.dismiss finally closes the dialog, which happens only after the end
        // animation.
        setOnDismissListener { cancelListener?.cancel(true) }
        // Stretches the window to match the parent in both directions.
        window?.let {
            it.attributes = it.attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
    }

    // The first dismiss plays the end animation; the dialog really closes once it has finished.
    override fun dismiss() {
        // While the end animation runs, further calls do nothing. Once it has ended, isEndAnimStop
        // sends the repeated call to super.dismiss.
        if (!isEndAnimStart) {
            if (!isEndAnimStop) {
                playEndAnim()
            } else {
                super.dismiss()
            }
        }
    }

    private fun playEndAnim() {
        // Built on first use and reused on every later dismissal.
        if (endAnim == null) {
            val alphaAnim = AlphaAnimation(1f, 0f)
            // Shrinks to 30% around the view's centre while fading out, both over ANIM_DURATION.
            val scaleAnim = ScaleAnimation(1f, 0.3f, 1f, 0.3f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
            endAnim = AnimationSet(false).apply {
                addAnimation(alphaAnim)
                addAnimation(scaleAnim)
                duration = ANIM_DURATION.toLong()
                // Keeps the view faded and shrunk until the window closes, rather than snapping
                // back.
                fillAfter = true
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationRepeat(animation: Animation) {

                    }

                    override fun onAnimationEnd(animation: Animation) {
                        isEndAnimStart = false
                        // Setting stop and clearing start before re-entering dismiss makes that
                        // call take the super.dismiss branch.
                        isEndAnimStop = true
                        dismiss()
                    }

                    override fun onAnimationStart(animation: Animation) {
                        isEndAnimStart = true
                    }
                })
            }
        }

        giftComboView?.startAnimation(endAnim)
    }

    override fun show() {
        if (immersive) {
            window?.let { immersive.setFullScreen(it) }
        }
        // Landscape sets the fullscreen flag and any other orientation clears it, so the flag
        // follows the orientation at each show.
        if(DeviceUtils.getOrientation(context) == Configuration.ORIENTATION_LANDSCAPE){
            window?.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }else{
            window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        // Resetting both flags lets a dialog reused after an earlier close play the end animation
        // again.
        isEndAnimStart = false
        isEndAnimStop = false
        super.show()
    }

    fun showWithGiftInfo(buyReq: GiftBuyReq) {
        giftComboView?.setSupportComboNum(buyReq.supportComboNums)
        show()
    }

    interface DialogCancel {
        fun cancel(closePanel: Boolean)
    }

    companion object {
        /**
         * Milliseconds, converted to Long for the animation duration.
         */
        private val ANIM_DURATION = 300
    }
}
