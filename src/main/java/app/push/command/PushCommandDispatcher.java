/*
 * Turns incoming push messages that carry announcement commands into Announce objects for
 * AnnounceManager. onMessageReceived acts only on messages whose ext map has type "1" and a
 * non-empty cmd. Cmd STips goes through decodeAnnounce, and any other cmd is only logged.
 * decodeAnnounce reads uid and content from the map, parses content as JSON into STipsContent with
 * Gson, and builds an Announce with the uid as a long. Clicks are ignored.
 */
package app.push.command;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.qgame.component.common.data.Entity.Announce;
import com.tencent.qgame.component.common.protocol.JaltaLorTips.STipsContent;

import app.common.announce.AnnounceManager;

import e.j.l.b.push.message.PushBaseMessage;
import e.j.l.b.push.message.PushMessageListener;
import app.util.SinkLogger;

import java.util.Map;

public class PushCommandDispatcher implements PushMessageListener<PushBaseMessage> {

    private static final String TAG = "CommonPushCommandDispatcher";

    public static final String CMD_STIPS = "STips";

    /**
     * Returns null when content is absent or empty, when Gson yields null, or when anything
     * throws; a thrown exception is logged.
     */
    public static Announce decodeAnnounce(Map<String, String> extContentMap) {
        Announce tips = null;
        try {
            SinkLogger.i(TAG, "begin to decodeReceiveAnnounceCmd");
            String uid = "";
            String cmdBody = "";
            if (extContentMap.containsKey("uid")) {
                uid = extContentMap.get("uid");
            }
            if (extContentMap.containsKey("content")) {
                cmdBody = extContentMap.get("content");
            }
            // Only the content length is logged, not the body.
            SinkLogger.i(TAG, "begin to decodeReceiveAnnounceCmd userId=" + uid + ",cmdBodyLen=" + cmdBody.length());
            if (!TextUtils.isEmpty(cmdBody)) {
                Gson gson = new Gson();
                STipsContent sTipsContent = gson.fromJson(cmdBody, STipsContent.class);
                if (sTipsContent != null) {
                    long lUid = 0;
                    // A uid that is empty or has any non-digit becomes 0, so "42" gives 42 but
                    // "4a2" gives 0. A digit-only uid too long for a long makes parseLong throw,
                    // and the decode then returns null.
                    if (!TextUtils.isEmpty(uid) && TextUtils.isDigitsOnly(uid)) {
                        lUid = Long.parseLong(uid);
                    }
                    tips = new Announce(sTipsContent, lUid);
                }
            }

        } catch (Exception e) {
            SinkLogger.e(TAG, "decodeReceiveAnnounceCmd error:" + e.toString());
            e.printStackTrace();
        }
        return tips;
    }

    @Override
    public void onMessageClicked(PushBaseMessage message) {
    }

    @Override
    public void onMessageReceived(PushBaseMessage message) {
        // Any failure, including a message with a null ext map, is dropped without logging.
        try {
            Map<String, String> extInnerMap = message.extContentMap;

            String pushType = extInnerMap.get("type");
            if (!TextUtils.equals(pushType, "1")) {
                return;
            }

            String cmd = extInnerMap.get("cmd");
            if (TextUtils.isEmpty(cmd)) {
                return;
            }

            switch (cmd) {
                case PushCommandDispatcher.CMD_STIPS:
                    Announce tips = decodeAnnounce(message.extContentMap);
                    if (tips != null) {
                        AnnounceManager.getInstance().onReceiveAnnounce(tips);
                    }
                    break;
                default:
                    SinkLogger.i(TAG, "Receive push command not supported, cmd=" + cmd);
            }
        } catch (Exception e) {

        }
    }
}
