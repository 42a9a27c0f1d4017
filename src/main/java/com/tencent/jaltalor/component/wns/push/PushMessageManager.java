/*
 * Turns push payloads into message or command objects and hands them to two dispatchers, one for
 * message filters and one for command filters, shared through a lazily created singleton. Each
 * dispatch method runs its work in a task given to BackgroundExecutor. As a result, callers return
 * before any filter runs, and filters run off the caller's thread. Raw strings and bytes go
 * through parseMessage first, and payloads it cannot read become null and reach no filter.
 */
package com.tencent.jaltalor.component.wns.push;

import android.text.TextUtils;

import app.util.SinkLogger;
import app.util.Preconditions;
import app.util.thread.BackgroundExecutor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 负责接收Push消息并分发给不同的模块
 */

public class PushMessageManager {

    private static final String TAG = "PushMessageManager";

    private static PushMessageManager instance;

    /**
     * Filter registration goes straight to these dispatchers. A filter added after a push was
     * queued still sees it if the filter is registered before the task snapshots the list.
     */
    private PushCommandDispatcher commandDecoder;
    private PushMessageDispatcher messageDecoder;

    PushMessageManager() {
        commandDecoder = new PushCommandDispatcher();
        messageDecoder = new PushMessageDispatcher();
    }

    /**
     * Checks instance once without the lock and again inside it, so concurrent first calls create
     * only one manager.
     */
    public static PushMessageManager getInstance() {
        if (instance == null) {
            synchronized (PushMessageManager.class) {
                if (instance == null) {
                    instance = new PushMessageManager();
                }
            }
        }

        return instance;
    }

    public void addMessageFilter(PushFilter<WnsPushMessage> filter) {
        messageDecoder.addFilter(filter);
    }

    public void removeMessageFilter(PushFilter<WnsPushMessage> filter) {
        messageDecoder.removeFilter(filter);
    }

    public void addCommandFilter(PushFilter<PushCommand> filter) {
        commandDecoder.addFilter(filter);
    }

    public void removeCommandFilter(PushFilter<PushCommand> filter) {
        commandDecoder.removeFilter(filter);
    }

    public void dispatchPushes(final app.login.errors.PushRecord[] pushes) {
        // pushes must not be null, and this check fails on the caller's thread before any task is
        // queued. The array itself is read later, on the background thread.
        Preconditions.checkNotNull(pushes);
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                for(app.login.errors.PushRecord push : pushes) {
                    SinkLogger.info(TAG, "push data = " + push);
                    // Bytes are decoded with the platform default charset before parsing.
                    PushType msg = parseMessage(new String(push.getData()));
                    if (msg instanceof WnsPushMessage) {
                        // Messages from this path keep the WnsPushMessage defaults (needResponse
                        // true, offline false, channel 0), and commands are always dispatched.
                        messageDecoder.dispatch((WnsPushMessage) msg);
                    } else if (msg instanceof PushCommand) {
                        commandDecoder.dispatch((PushCommand) msg);
                    }
                }
            }
        }, null, false);
    }

    public void dispatchPushData(final String data, final boolean needResponse,
                                 final boolean offline, final int channel,
                                 final boolean allowCommand) {
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                SinkLogger.info(TAG, "push data = " + data);
                PushType msg = parseMessage(data);
                if (msg instanceof WnsPushMessage) {
                    ((WnsPushMessage) msg).channel = channel;
                    ((WnsPushMessage) msg).needResponse = needResponse;
                    ((WnsPushMessage) msg).offline = offline;
                    messageDecoder.dispatch((WnsPushMessage) msg);
                } else if (msg instanceof PushCommand) {
                    // With allowCommand false, a command is dropped after parsing and no command
                    // filter sees it.
                    if (allowCommand) {
                        commandDecoder.dispatch((PushCommand) msg);
                    }
                }
            }
        }, null, false);
    }

    public void dispatchPushMessage(final PushType push, final boolean needResponse,
                                    final boolean offline, final int channel,
                                    final boolean allowCommand) {
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // The flags are written onto the caller's own object before dispatch, so the
                // caller sees them changed. Other PushType implementations are ignored.
                if (push instanceof WnsPushMessage) {
                    ((WnsPushMessage) push).channel = channel;
                    ((WnsPushMessage) push).needResponse = needResponse;
                    ((WnsPushMessage) push).offline = offline;
                    messageDecoder.dispatch((WnsPushMessage) push);
                } else if (push instanceof PushCommand) {
                    if (allowCommand) {
                        commandDecoder.dispatch((PushCommand) push);
                    }
                }
            }
        }, null, false);
    }

    /**
     * 解析字符串为对应的PushType对象,自动区分是message还是command:
     * {"type":0,"content":"xxxxx"}
     * {"type":1,"cmd":"xxx","uid":123,"msgid":12,"content":"xxx"}
     *
     * @param message push内容
     */
    public static PushType parseMessage(String message) {
        PushType pushObj = null;
        // Null or empty input returns null without logging. Invalid JSON or a missing or
        // non-numeric "type" is logged and returns null, and any type other than 0 or 1 returns
        // null silently.
        if (!TextUtils.isEmpty(message)) {
            try {
                JSONObject json = new JSONObject(message);
                int type = json.getInt("type");
                if (type == PushType.TYPE_MESSAGE) {
                    WnsPushMessage pushMsg = new WnsPushMessage();
                    pushMsg.type = PushType.TYPE_MESSAGE;
                    // content holds the whole JSON text, not its "content" field; for
                    // {"type":0,"content":"hi"} it is that full string.
                    pushMsg.content = message;
                    pushObj = pushMsg;
                } else if (type == PushType.TYPE_COMMAND) {
                    PushCommand pushCmd = new PushCommand();
                    // Missing fields default to "" and uid to 0, so {"type":1,"cmd":"x"} gives
                    // msgId "", content "" and uid 0.
                    pushCmd.msgId = json.optString("msgid", "");
                    pushCmd.cmd = json.optString("cmd", "");
                    pushCmd.content = json.optString("content", "");
                    pushCmd.uid = json.optLong("uid", 0);
                    pushObj = pushCmd;
                }
            } catch (JSONException e) {
                SinkLogger.error(TAG, "parse json error:" + e.getMessage());
            }
        }
        return pushObj;
    }
}
