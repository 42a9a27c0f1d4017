/*
 * Fans each message push, and each message pulled as a list, out to a fixed chain of handlers:
 * reporting, saving, then the red-dot manager. Both entry points first build a PushMessage and
 * then call dispatchToHandlers. dispatchToHandlers hands that same object to every handler in
 * registration order.
 */
package com.tencent.liveassistant.push;

import com.tencent.liveassistant.data.PushMessage;
import com.tencent.liveassistant.reddot.RedDotManager;
import com.tencent.jaltalor.live.protocol.JaltaLorMsgCenter.SMsgInfo;

import app.media.LiveLog;
import app.media.SystemTimeUtil;
import app.util.Checks;
import app.util.EmptyUtil;
import e.j.l.b.push.message.PushBaseMessage;

import java.util.ArrayList;

public class PushMessageDispatcher {

    public static final String TAG = "LivePushMessageDispatcher";

    // 消息的处理器列表
    private ArrayList<BaseManager> handlers = new ArrayList<>();

    /**
     * Handlers see a message in this order and share one object, so any change one handler makes
     * is visible to the handlers after it.
     */
    public PushMessageDispatcher() {
        // 初始化各个处理器
        handlers.add(new ReportMessageHandler());
        handlers.add(new SaveMessageHandler());
        handlers.add(RedDotManager.getInstance());
    }

    public void dispatchToHandlers(PushMessage message) {
        Checks.checkNotNull(message);
        for (BaseManager handler : handlers) {
            handler.dispatch(message);
        }
    }

    /**
     * 当收到推送消息时
     */
    public boolean onPushMessageReceived(PushBaseMessage pushMsg) {
        // Always returns false. Conversion or handler failures are logged, not rethrown.
        boolean shouldClean = false;
        try {
            PushMessage message = new PushMessage(pushMsg.extContentMap);
            LiveLog.debug(TAG, "onPushMessageReceived " + message);

            dispatchToHandlers(message);
        } catch (Exception e) {
            LiveLog.warn(TAG, "onPushMessageReceived exception:" + e.toString());
        }
        return shouldClean;
    }

    public void onMessageListReceived(ArrayList<SMsgInfo> messages) {
        // Only a non-empty list is processed, and all of its messages are compared against one
        // connect time read before the loop.
        if (!EmptyUtil.isEmptyCollection(messages)) {
            long currentTime = SystemTimeUtil.getWnsConnectTime();
            LiveLog.debug(TAG, "onPullMessageListReceived msg size = " + messages.size());
            for (SMsgInfo info : messages) {
                // 只处理30天以内的消息(currentTime-info.tm <30*24*3600)
                if (currentTime - info.tm < 2592000L) {
                    PushMessage pushMessage = new PushMessage(info);
                    dispatchToHandlers(pushMessage);
                } else {
                    LiveLog.debug(TAG, "drop old new " + "msgid =" + info.msgid + ",tm=" + info.tm + ",currentTime=" + currentTime);
                }
            }
        }
    }

    /**
     * 当推送消息被点击时
     */
    public void onPushMessageClicked(PushBaseMessage pushMsg) {
    }
}
