/*
 * Turns a message push into a notification. report copies the message's id, target, title,
 * content, receiver and red-dot paths into a NotifyParam of type 4 and passes it to the
 * NotificationHelper singleton.
 */
package com.tencent.liveassistant.push;

import android.text.TextUtils;

import com.tencent.liveassistant.data.PushMessage;
import com.tencent.liveassistant.notify.NotifyParam;
import com.tencent.liveassistant.util.NotificationHelper;

import java.util.ArrayList;

public class ReportMessageHandler extends BaseManager {


    @Override
    public void handle(PushMessage message) {
        // handle applies no filter of its own and shows a notification for any message it is
        // given.
        report(message);
    }

    /**
     * Gives the same result as accepts, because getTypeFlag returns 2. Type 10 (binary 1010) has
     * bit 2 set and is reportable; type 8 is not.
     */
    public static boolean isReportable(PushMessage msg) {
        return !TextUtils.isEmpty(msg.title) && !TextUtils.isEmpty(msg.content) &&
                (msg.type & 2) != 0;
    }

    /**
     * 推送消息发起上报
     */
    public static void report(PushMessage msg) {
        NotifyParam newParam = new NotifyParam();
        fillRequest(NotificationHelper.getInstance(), newParam, msg);
    }

    @Override
    public boolean accepts(PushMessage msg) {
        return !TextUtils.isEmpty(msg.title) && !TextUtils.isEmpty(msg.content) &&
                (msg.type & getTypeFlag()) != 0;
    }

    private static void fillRequest(NotificationHelper notificationHelper, NotifyParam param, PushMessage msg) {
        param.type = 4;
        param.msgId = msg.msgId;
        param.target = msg.target;
        param.title = msg.title;
        param.content = msg.content;
        param.receiveUid = msg.receiveUid;
        ArrayList<String> redPathList = msg.getRedPathList();
        // When there are no red paths, redPaths is left unassigned rather than set to an empty
        // array.
        if (redPathList != null && redPathList.size() > 0) {
            param.redPaths = new String[redPathList.size()];
            for (int i = 0; i < redPathList.size(); i++) {
                String path = redPathList.get(i);
                param.redPaths[i] = path;
            }
        }
        // Wall-clock milliseconds taken when the notification is built, not the message's own
        // time.
        param.timestamp = System.currentTimeMillis();
        notificationHelper.show(param);
    }

    @Override
    public int getTypeFlag() {
        return 2;
    }

}
