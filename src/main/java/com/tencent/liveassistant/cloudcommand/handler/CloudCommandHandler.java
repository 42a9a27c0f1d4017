/*
 * Routes each cloud command by its command name to a registered CommandHandler, and builds the
 * report of a command's result. The handler map is filled once in the static initializer, with
 * delete_sp_pair as its single entry, and is only read after that.
 */
package com.tencent.liveassistant.cloudcommand.handler;

import app.media.LiveLog;

import com.tencent.liveassistant.data.CommandItem;
import com.tencent.liveassistant.task.message.ReportCommandResultTask;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 按命令名把云端命令交给对应的处理器，并上报执行结果
 */
public class CloudCommandHandler {

    private static final String TAG = "CloudCommandHandler";

    /**
     * 删除 SharedPreferences 项
     */
    public static final String CMD_DELETE_SP_PAIR = "delete_sp_pair";

    private static final Map<String, CommandHandler> HANDLERS = new HashMap<>();

    static {
        HANDLERS.put(CMD_DELETE_SP_PAIR, new DeleteSpPairHandler());
    }

    /**
     * Hands the command to the handler its name picks; false when no handler takes that name.
     */
    public static boolean handle(CommandItem cmd) {
        // The lookup uses cmd.command exactly as given, so a name that differs even in case finds
        // no handler.
        CommandHandler handler = HANDLERS.get(cmd.command);
        if (handler == null) {
            LiveLog.warn(TAG, "no handler for " + cmd);
            return false;
        }
        LiveLog.info(TAG, "handle " + cmd);
        // The handler is called with no extras, and its boolean is returned unchanged.
        return handler.handle(cmd);
    }

    /**
     * 上报命令执行结果；extras 的值以字符串上报
     */
    public static Observable<Boolean> reportCommandResult(long id, int status, Map<String, Object> extras, int errorCode) {
        Map<String, String> values = new HashMap<>();
        // Example: extras {count=3, key=null} are reported as {count="3", key="null"}, since
        // String.valueOf turns null into "null".
        for (Map.Entry<String, Object> entry : extras.entrySet()) {
            values.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return new ReportCommandResultTask(id, status, values, errorCode).execute();
    }
}
