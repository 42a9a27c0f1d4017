/*
 * Shows a dialog explaining why a game can't be used to go live. If GameCoverUtil reports the
 * game's app id as not authorized, a fixed message is shown and its apply button opens the page
 * WebViewHelper returns for "anchor_dream_apply". Otherwise the title, content and link come from
 * the "game_limit" global hint, read as a JSON object keyed by app id. Any JSONException falls
 * back to a toast instead.
 */
package com.tencent.liveassistant.util

import android.content.Context
import android.content.DialogInterface
import android.widget.Toast
import app.live.sdk.push.report.ReportEvent
import com.tencent.liveassistant.LiveAssistantApplication
import com.tencent.liveassistant.R
import com.tencent.liveassistant.data.GameInfo
import com.tencent.liveassistant.business.GameCoverUtil
import com.tencent.liveassistant.config.GlobalHintManager
import com.tencent.liveassistant.webview.BrowserActivity
import com.tencent.liveassistant.webview.WebViewHelper
import org.json.JSONException
import org.json.JSONObject

class GameCheckUtil {
    companion object {
        @JvmStatic
        fun showAuth(context: Context, gameInfo: GameInfo, isLive: Boolean) {
            // The authorization check comes first, so a game listed in both places gets the fixed
            // message and its game_limit entry is never read.
            if (GameCoverUtil.isGameNotAuthorized(gameInfo.gameAppId)) {
                DialogUtil.createIntButtonDialog(context, "", "你尚未获得梦工厂开播资格，请申请后再开播。", R.string.cancel,
                        R.string.apply_anchor_right_btn_txt, object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        // Both dialogs report this same event id before opening their page, so the
                        // report alone does not tell the two cases apart.
                        AssistantReportUtil.reportEvent(ReportEvent("100030130"))
                        BrowserActivity.openUrl(context, WebViewHelper.getInstance().getUrl("anchor_dream_apply"))
                    }

                }, null).show()
            } else {
                try {
                    // Per-game limit hints are keyed by the game's app id
                    val hint = GlobalHintManager.getInstance().getHint("game_limit")
                    val hintJson = JSONObject(hint)
                    // getJSONObject throws JSONException when the hint has no entry for this app
                    // id, so an unlisted game shows the toast and no dialog.
                    val jsonObject = hintJson.getJSONObject(gameInfo.gameAppId)
                    // optString returns an empty string for a missing field, so an entry with only
                    // some fields still shows a dialog, possibly with a blank title or link.
                    val title = jsonObject.optString("title")
                    val content = jsonObject.optString("content")
                    val url = jsonObject.optString("url")
                    DialogUtil.createIntButtonDialog(context, title, content, R.string.cancel,
                            R.string.apply_anchor_right_btn_txt, object : DialogInterface.OnClickListener {
                        override fun onClick(dialog: DialogInterface, which: Int) {
                            AssistantReportUtil.reportEvent(ReportEvent("100030130"))
                            BrowserActivity.openUrl(context, url)
                        }

                    }, null).show()
                } catch (e: JSONException) {
                    e.printStackTrace()
                    // The toast is built on the application instance, not the passed context.
                    // isLive only picks its wording: "no live permission" when going live, or
                    // "failed to select game" otherwise.
                    Toast.makeText(LiveAssistantApplication.getInstance(), if (isLive) "无开播权限" else "选择游戏失败", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
