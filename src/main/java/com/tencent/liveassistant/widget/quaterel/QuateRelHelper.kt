/*
 * Opens a profile card for a given id. `show` picks one of two loaders: the anchor-info request or
 * the invisible-user card request. The response is turned into a dialog that may hold a
 * follow/unfollow action. The shared `isRequesting` flag blocks a second card while one is loading
 * or on screen. It is set before each request and cleared by a network error, by the dialog's
 * dismiss listener, or by the dialog's window detaching. Follow and unfollow results are reported
 * only by toasts, because the dialog closes as soon as the request is sent.
 */
package com.tencent.liveassistant.widget.quaterel

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.Toast
import com.tencent.liveassistant.R
import com.tencent.liveassistant.network.GetNobleInvisibleUserCard
import com.tencent.liveassistant.network.anchor.FollowAnchorForAssist
import com.tencent.liveassistant.network.anchor.GetAnchorInfo
import com.tencent.liveassistant.network.anchor.UnFollowAnchor
import com.tencent.liveassistant.util.AssistantReportUtil
import com.tencent.liveassistant.webview.BrowserActivity
import com.tencent.liveassistant.webview.TransBrowserActivity
import com.tencent.liveassistant.webview.WebViewHelper
import app.util.DensityUtil
import app.util.EmptyUtil
import com.tencent.jaltalor.component.anchorpk.PkCardSelectListener
import com.tencent.jaltalor.component.anchorpk.widget.anchor.AnchorInfoDialog
import com.tencent.jaltalor.component.anchorpk.widget.anchor.AnchorInfoDialogData
import com.tencent.qgame.component.anchorpk.widget.anchor.PkButton
import com.tencent.jaltalor.component.wns.exception.WnsException
import app.quaterel.PayAttentionResult as FollowResult
import app.media.LiveLog
import com.tencent.jaltalor.live.protocol.JaltaLorQuateRel.SGetQuateRelRsp
import com.tencent.jaltalor.live.protocol.JaltaLorQuateRel.SGetUserCardRsp
import app.live.sdk.push.report.ReportEvent

object QuateRelHelper {
    private var TAG = "QuateRelHelper"
    /**
     * Shared by every entry point. While true, `show` returns at once without reporting or
     * requesting. It stays true for the whole time a loaded dialog is visible, not only while the
     * network call runs.
     */
    private var isRequesting = false
    /**
     * The guard comes before the report, so a repeated tap while a card is pending or open is
     * neither reported nor requested. `isLand` is used only on the anchor path, and `isNormalUser`
     * alone picks the path.
     */
    fun show(context: Context, anchorId: Long, isHideFollow: Boolean, isLand: Boolean,isNormalUser:Boolean) {
        if(isRequesting){
            return
        }

        AssistantReportUtil.reportEvent(ReportEvent("201000020010").setParamAt(6,"$anchorId"))
        if(isNormalUser) {
            requestNobleInvisibleCardInfo(context, anchorId, isHideFollow)
        } else{
            requestCardInfo(context,anchorId, isHideFollow, isLand)
        }

    }

    /**
     * `nick_name`, `face_url`, `sociaty_name` and `profile` must be non-null, or `!!` throws.
     * Missing level data falls back to empty icons and zero levels or experience, while missing
     * keep info gives -1. For example, `cur_keep_total_exp` 500 and `cur_keep_exp` 200 give 300,
     * and `cur_keep_ts` 1000 plus `cur_keep_interval` 600 give 1600. Certification is true only
     * when the status equals 1.
     */
    fun convertToDialogData(assistant: Boolean, anchorId: Long, rsp: SGetQuateRelRsp): AnchorInfoDialogData {
        val data = AnchorInfoDialogData(assistant,
                anchorId,
                rsp.nick_name!!,
                rsp.face_url!!,
                "",
                rsp.alias_id,
                rsp.sociaty_name!!,
                rsp.game_certified_status == 1,
                rsp.profile!!,
                rsp.fans_count,
                rsp.anchor_level_info?.cur_level?.small_icon ?: "",
                rsp.anchor_level_info?.next_level?.gray_small_icon ?: "",
                rsp.anchor_level_info?.cur_level?.level?.toLong() ?: 0,
                rsp.anchor_level_info?.cur_exp ?: 0,
                rsp.anchor_level_info?.cur_level?.level_exp ?: 0,
                rsp.anchor_level_info?.next_level?.level_exp ?: 0,
                rsp.anchor_level_info?.keep_info?.let { it.cur_keep_total_exp - it.cur_keep_exp } ?: -1,
                rsp.anchor_level_info?.keep_info?.let { it.cur_keep_ts + it.cur_keep_interval } ?: -1)
        return data
    }

    @SuppressLint("CheckResult")
    private fun requestCardInfo(context: Context, anchorId: Long, isHideFollow: Boolean, isLand: Boolean) {
        // This is set before the asynchronous call, so a tap arriving while the request is in
        // flight is rejected.
        isRequesting = true
        // On success the flag stays true. It is cleared only when the dialog shown here goes away.
        GetAnchorInfo(anchorId).execute().subscribe({ rsp ->
            LiveLog.debug(TAG, "get anchor card succ:$rsp")
            showAnchorDialog(context, anchorId, isHideFollow, isLand, rsp)
        }, { e ->
            LiveLog.warn(TAG, "get anchor card failed:$e")
            Toast.makeText(context, context.getString(R.string.err_network_error), Toast.LENGTH_SHORT).show()
            // No dialog will appear on this path, so the flag has to be cleared here or every
            // later `show` would return early.
            isRequesting = false
        })
    }

    @SuppressLint("CheckResult")
    private fun requestNobleInvisibleCardInfo(context: Context, anchorId: Long, isHideFollow: Boolean) {
        isRequesting = true
        GetNobleInvisibleUserCard(anchorId).execute().subscribe({ rsp ->
            LiveLog.debug(TAG, "get anchor card succ:$rsp")
            // For an invisible user, a minimal card is built with only the nickname and face, and
            // both counts set to -1. It is shown with id -1 and the follow button hidden, so no
            // follow action can target the real id. Otherwise `real_info` must be non-null.
            if (rsp.is_invisible == 1) {
                var userRsp = SGetUserCardRsp().apply {
                    nick_name = rsp.nick
                    face_url = rsp.face_url
                    fans_count = -1
                    follow_count = -1
                }
                showNormalUserDialog(context, -1, true, userRsp)
            } else {
                showNormalUserDialog(context, anchorId, isHideFollow, rsp.real_info!!)
            }
        }, { e ->
            LiveLog.warn(TAG, "get anchor card failed:$e")
            Toast.makeText(context, context.getString(R.string.err_network_error), Toast.LENGTH_SHORT).show()
            isRequesting = false
        })
    }

    private fun showAnchorDialog(context: Context, anchorId: Long, isHideFollow: Boolean, isLand: Boolean, rsp: SGetQuateRelRsp) {
        val dialog = AnchorInfoDialog(context)
        // When `isHideFollow` is true this list stays empty, and the dialog gets no action
        // buttons.
        val ops = mutableListOf<PkButton>()
        if (!isHideFollow) {
            // The label, text color and icon all come from `is_attention` as loaded. A value of 1
            // gives the unfollow style with no icon, and any other value gives follow with the add
            // icon.
            ops += PkButton(context.resources.getString(if (rsp.is_attention == 1)R.string.unfollow else R.string.follow),
                    if (rsp.is_attention == 1)R.color.third_level_text_color else R.color.white_bg_highlight_txt_color,
                    R.color.white,
                    if (rsp.is_attention == 1)null else R.drawable.yellow_add
            ) {
                // The choice uses the `is_attention` captured when the dialog was built. It is
                // never refreshed, and the dialog closes before the request returns.
                if (rsp.is_attention == 1) {
                    UnFollowAnchor(anchorId).execute().subscribe({ _ ->
                        LiveLog.debug(TAG, "unfollow $anchorId succ")
                        Toast.makeText(context, context.getString(R.string.unfollow_succ), Toast.LENGTH_SHORT).show()
                    }, { e ->
                        LiveLog.warn(TAG, "unfollow $anchorId failed, $e")
                        Toast.makeText(context, context.getString(R.string.unfollow_fail), Toast.LENGTH_SHORT).show()
                    })
                } else {
                    FollowAnchorForAssist(anchorId).execute().subscribe({ rsp ->
                        LiveLog.debug(TAG, "follow $anchorId rsp: $rsp")
                        onFollowRsp(context, rsp)
                    }, { e ->
                        LiveLog.warn(TAG, "follow $anchorId failed, $e")
                        onFollowFailed(context, e)
                    })
                }
                // Dismissing here fires `AnchorDialogDismissListener`, which releases
                // `isRequesting` for the next card.
                dialog.dismiss()
            }
        }

        dialog.setDialogInfoData(convertToDialogData(true, anchorId,rsp),ops)
        // The level help link reports its own event and then opens the level detail page. In
        // landscape it uses the translucent browser limited to 300dp in height; otherwise it uses
        // the full browser. The card is dismissed afterwards, which clears the flag.
        dialog.setBusinessClickAction(R.id.anchor_card_dialog_level_question) {
            AssistantReportUtil.reportEvent(ReportEvent("201000020020").setParamAt(6,"$anchorId"))
            if(isLand){
                val heightPx = DensityUtil.dp2px(context,300f)
                TransBrowserActivity.openConfigFull(context, WebViewHelper.getInstance().getWeexConfig("anchor_level_detail"),
                        isLand,false,-1,heightPx)
            }else{
                BrowserActivity.openConfig(context, WebViewHelper.getInstance().getWeexConfig("anchor_level_detail"))
            }
            dialog.dismiss()
        }
        dialog.setCanceledOnTouchOutside(true)
        // Dismissing the dialog, or its window being removed along with the activity, is what
        // clears isRequesting after a successful load.
        dialog.setOnDismissListener(AnchorDialogDismissListener)
        // This covers the case where the window is torn down without a dismiss callback, so the
        // flag cannot stay stuck at true.
        dialog.window?.decorView?.addOnAttachStateChangeListener(DialogWindowDetachListener)
        dialog.show()
    }

    /**
     * Unlike the anchor path, the dialog itself supplies the current follow status to the
     * listener. A status of 1 means an unfollow request, and anything else means follow.
     */
    private fun showNormalUserDialog(context: Context, anchorId: Long, isHideFollow: Boolean, rsp: SGetUserCardRsp) {
        val dialog = QuateRelDialog(context)
        dialog.showUserInfo(rsp.face_url, rsp.nick_name, rsp.follow_count, rsp.fans_count, rsp.profile, rsp.is_attention, false, anchorId)
        dialog.setCanceledOnTouchOutside(true)
        if (isHideFollow) {
            dialog.hideFollowButton()
        } else {
            dialog.setFollowListener(PkCardSelectListener { currentFollowStatus ->
                if (currentFollowStatus == 1) {
                    UnFollowAnchor(anchorId).execute().subscribe({ _ ->
                        LiveLog.debug(TAG, "unfollow $anchorId succ")
                        Toast.makeText(context, context.getString(R.string.unfollow_succ), Toast.LENGTH_SHORT).show()
                    }, { e ->
                        LiveLog.warn(TAG, "unfollow $anchorId failed, $e")
                        Toast.makeText(context, context.getString(R.string.unfollow_fail), Toast.LENGTH_SHORT).show()
                    })
                } else {
                    FollowAnchorForAssist(anchorId).execute().subscribe({ rsp ->
                        LiveLog.debug(TAG, "follow $anchorId rsp: $rsp")
                        onFollowRsp(context, rsp)
                    }, { e ->
                        LiveLog.warn(TAG, "follow $anchorId failed, $e")
                        onFollowFailed(context, e)
                    })
                }
                // The dialog closes right after the request is sent, and
                // `UserDialogDismissListener` then clears the flag.
                dialog.dismiss()
            })
        }

        dialog.setCanceledOnTouchOutside(true)
        dialog.setOnDismissListener(UserDialogDismissListener)
        dialog.window?.decorView?.addOnAttachStateChangeListener(DialogWindowDetachListener)
        dialog.show()
    }

    /**
     * These listeners are stateless singletons, so the same instance is attached to every dialog.
     * Dismiss and detach can both run for one dialog, and clearing the flag twice has no further
     * effect.
     */
    private object AnchorDialogDismissListener : DialogInterface.OnDismissListener {
        override fun onDismiss(dialog: DialogInterface?) {
            isRequesting = false
        }
    }
    private object UserDialogDismissListener : DialogInterface.OnDismissListener {
        override fun onDismiss(dialog: DialogInterface?) {
            isRequesting = false
        }
    }
    /**
     * Only detaching matters here; attaching leaves the flag unchanged.
     */
    private object DialogWindowDetachListener : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {}
        override fun onViewDetachedFromWindow(v: View) {
            isRequesting = false
        }
    }

    /**
     * A code of 0 shows the success text. Any other code shows the server's message when it is
     * non-empty, and otherwise the generic failure text. For example, code 1 with an empty message
     * shows `follow_fail`.
     */
    private fun onFollowRsp(context: Context, result: FollowResult) {
        if (result.code == 0) {
            Toast.makeText(context, context.getString(R.string.follow_succ), Toast.LENGTH_SHORT).show()
        } else if (!EmptyUtil.isEmpty(result.message)) {
            Toast.makeText(context, result.message, Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(context, R.string.follow_fail, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Only a `WnsException` whose code is one of the listed values and whose `errorMsg` is
     * non-empty shows that message and returns. For example, 300702 with an empty message, or any
     * other exception type, falls through to the generic failure toast.
     */
    private fun onFollowFailed(context: Context, t: Throwable) {
        if (t is WnsException) {
            when (t.errorCode) {
                300702,
                300703,
                300603, 301212, 301210 -> {
                    if (!EmptyUtil.isEmpty(t.errorMsg)) {
                        Toast.makeText(context, t.errorMsg, Toast.LENGTH_SHORT).show()
                        return
                    }
                }
            }
        }
        Toast.makeText(context, R.string.follow_fail, Toast.LENGTH_SHORT).show()

    }
}
