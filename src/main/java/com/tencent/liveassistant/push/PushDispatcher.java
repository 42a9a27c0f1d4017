/*
 * Entry point for push callbacks. Both received and clicked pushes must have a non-null message
 * and extension map. They are then routed by the map's type value: "0" goes to the message
 * dispatcher and "1" to the command dispatcher. Any other or missing type is logged and dropped.
 * Exceptions from either dispatcher are caught and logged, and the dispatchers' boolean results
 * are ignored.
 */
package com.tencent.liveassistant.push;

import android.text.TextUtils;

import app.media.LiveLog;
import e.j.l.b.push.message.PushBaseMessage;
import e.j.l.b.push.message.PushMessageListener;

import java.util.Map;

/**
 * 根据扩展内容中的type，将推送分发给消息或命令的处理器
 */
public class PushDispatcher implements PushMessageListener<PushBaseMessage> {

    public static final String TAG = "PushDispatcher";

    /**
     * Built once per PushDispatcher. Its constructor registers the report, save and red-dot
     * handlers, so every received message push runs through that one list.
     */
    private PushMessageDispatcher messageDispatcher = new PushMessageDispatcher();

    private PushCommandDispatcher commandDispatcher = new PushCommandDispatcher();

    private static final String TYPE_PUSH_MESSAGE = "0";

    private static final String TYPE_PUSH_COMMAND = "1";

    public PushDispatcher() {

    }

    @Override
    public void onMessageClicked(PushBaseMessage pushMsg) {
        LiveLog.debug(TAG, "onPushMessageClicked " + pushMsg);
        if (pushMsg == null) {
            LiveLog.warn(TAG, "dispatch error push msg content empty");
            return;
        }
        Map<String, String> extJson = pushMsg.extContentMap;
        if (extJson == null) {
            LiveLog.warn(TAG, "dispatch error push msg content empty");
            return;
        }
        try {

            String type = extJson.get("type");
            // TextUtils.equals treats a null type as unequal to both constants, so a map without a
            // type key falls to the warning branch.
            if (TextUtils.equals(type, TYPE_PUSH_MESSAGE)) {
                messageDispatcher.onPushMessageClicked(pushMsg);
            } else if (TextUtils.equals(type, TYPE_PUSH_COMMAND)) {
                commandDispatcher.onPushMessageClicked(pushMsg);
            } else {
                LiveLog.warn(TAG, "dispatch error type=" + type + ",contentSize=" + pushMsg.extContentMap.size());
            }
        } catch (Exception e) {
            LiveLog.warn(TAG, "parse json error:" + e.getMessage());
        }
    }

    @Override
    public void onMessageReceived(PushBaseMessage pushMsg) {
        LiveLog.debug(TAG, "onPushMessageReceived " + pushMsg);
        if (pushMsg == null) {
            LiveLog.warn(TAG, "dispatch error push msg content empty");
            return;
        }
        Map<String, String> extJson = pushMsg.extContentMap;
        if (extJson == null) {
            LiveLog.warn(TAG, "dispatch error push msg content empty");
            return;
        }
        try {
            String type = extJson.get("type");
            if (TextUtils.equals(type, TYPE_PUSH_MESSAGE)) {
                messageDispatcher.onPushMessageReceived(pushMsg);
            } else if (TextUtils.equals(type, TYPE_PUSH_COMMAND)) {
                // The returned clean flag is discarded. For type "1", the cmd value is checked
                // again inside dispatch, so a type-1 push with another command is only logged
                // there.
                commandDispatcher.dispatch(pushMsg);
            } else {
                LiveLog.warn(TAG, "dispatch error type=" + type + ",contentSize=" + pushMsg.extContentMap.size());
            }

        } catch (Exception e) {
            LiveLog.warn(TAG, "parse json error:" + e.getMessage());
        }
    }


}
