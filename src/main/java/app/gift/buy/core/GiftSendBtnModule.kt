/*
 * Drives a combo send button shown in a lazily built dialog: taps and timed repeats report the
 * current combo count to a listener, then advance the button. A long press starts a 200 ms timer
 * chain that resubscribes after each tick. The chain stops when the finger lifts, the gesture is
 * cancelled, the dialog hides or the module is destroyed. Showing resets combo state, and hiding
 * disables the button.
 */
package app.gift.buy.core

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import app.gift.request.GiftBuyReq
import app.gift.combo.IGiftSendBtn
import gift.subscribe.GiftEventObserver
import gift.subscribe.GiftSubscriberManager
import gift.combo.dialog.GiftComboBtnDialog
import gift.combo.dialog.ComboListener as IComboBtnListener
import com.tencent.qgame.component.gift.widget.giftcombo.ComboBtnView
import app.util.Logger
import app.util.rx.SchedulerProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

class GiftSendBtnModule(eventObserver: GiftEventObserver, subscriberManager: GiftSubscriberManager, private val activity: Activity) : GiftModuleBase(eventObserver, subscriberManager), IGiftSendBtn {

    companion object {
        private const val TAG = "Gift.GiftSendBtnModule"
        private const val INTERVAL_MILLIS = 200L
    }

    private var btnListener: IComboBtnListener? = null
    private var comboBtnView: ComboBtnView? = null
    private var intervalSubscription: Disposable? = null

    /**
     * Built on first use by show, hide or immersive. comboBtnView is stored before wiring
     * listeners because initComboViewListener does nothing while it is null. Cancelling the dialog
     * forwards the flag, then hides the module.
     */
    private val comboDialog by lazy {
        GiftComboBtnDialog(activity).apply {
            comboBtnView = giftComboView?.comboBtnView
            cancelListener = object : GiftComboBtnDialog.DialogCancel {
                override fun cancel(isCanceled: Boolean) {
                    btnListener?.onFlagChanged(isCanceled)
                    this@GiftSendBtnModule.hide()
                }
            }
            initComboViewListener()
        }
    }

    private fun initComboViewListener() {
        comboBtnView?.run {
            setOnClickListener(ComboClickListener(this, this@GiftSendBtnModule))
            // Returning false leaves the long press unconsumed.
            setOnLongClickListener {
                startIntervalClick()
                false
            }
            // Returning false lets clicks and long presses still fire; only lift or cancel stops
            // repeats.
            setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        stopIntervalClick()
                    }
                }
                false
            }
        }
    }

    private class ComboClickListener(private val comboBtnView: ComboBtnView, private val module: GiftSendBtnModule) : View.OnClickListener {
        override fun onClick(v: View?) {
            // The listener sees the count before click() advances it, and false marks a single
            // tap.
            module.btnListener?.onStateChanged(comboBtnView.getCurrentComboCount(), false)
            comboBtnView.click()
        }
    }

    /**
     * 长按连击
     */
    private fun startIntervalClick() {
        // Each tick schedules the next one, so repeats come at most about five per second. The new
        // Disposable overwrites the old, so stopIntervalClick disposes only the latest.
        intervalSubscription = Observable.timer(INTERVAL_MILLIS, TimeUnit.MILLISECONDS, SchedulerProvider.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<Long> {
                val comboView = comboDialog.giftComboView?.comboBtnView
                // Falls back to 1 when no view exists, and true marks a repeated click.
                btnListener?.onStateChanged(comboView?.getCurrentComboCount() ?: 1, true)
                comboView?.run {
                    click()
                }
                startIntervalClick()
            }, IntervalErrorHandler)
    }

    /**
     * Errors are only logged, and the chain is not restarted.
     */
    private object IntervalErrorHandler : Consumer<Throwable> {
        override fun accept(e: Throwable) {
            Logger.e(TAG, "startIntervalClick e:$e")
        }
    }

    private fun stopIntervalClick() {
        intervalSubscription?.dispose()
    }

    override fun onDestroy() {
        stopIntervalClick()
    }

    override fun setComboBtnListener(listener: IComboBtnListener) {
        btnListener = listener
    }

    override fun show(buyReq: GiftBuyReq) {
        // Calls while showing are ignored, so state resets only on a fresh show.
        if (!comboDialog.isShowing) {
            comboDialog.showWithGiftInfo(buyReq)
            Logger.i(TAG, "giftId=${buyReq.giftId} supportComboNum=${buyReq.supportComboNums}")
            comboDialog.giftComboView?.resetState()
            comboBtnView?.resetState()
        }
    }

    override fun immersive(enable: Boolean) {
        comboDialog.immersive = enable
    }

    override fun hide() {
        if (comboDialog.isShowing) {
            comboDialog.dismiss()
            comboBtnView?.setEnable(false)
        }
        // Runs even when already hidden, so a pending repeat is still stopped.
        stopIntervalClick()
    }
}
