/*
 * Pulls the pending cloud commands with CloudCommandTask and passes each one, in list order, to
 * CloudCommandHandler.handle. A pull error is only logged. reportResult only writes a log line.
 */
package com.tencent.liveassistant.cloudcommand;

import app.media.LiveLog;

import com.tencent.liveassistant.cloudcommand.handler.CloudCommandHandler;
import com.tencent.liveassistant.data.CommandItem;
import com.tencent.liveassistant.task.message.CloudCommandTask;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 拉取云端下发的命令，逐条交给处理器执行
 */
public class CloudCommandManager {

    private static final String TAG = "CloudCommandManager";

    public static void executeCloudCommands() {
        new CloudCommandTask().execute().subscribe(new Consumer<List<CommandItem>>() {
            @Override
            public void accept(List<CommandItem> commands) {
                LiveLog.info(TAG, "cloud commands: " + commands);
                for (CommandItem cmd : commands) {
                    CloudCommandHandler.handle(cmd);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // A failed pull ends here and nothing in this class repeats it; a later
                // executeCloudCommands call pulls again.
                LiveLog.warn(TAG, "pull cloud commands: " + throwable);
            }
        });
    }

    /**
     * 记录处理器的执行结果
     */
    public static void reportResult(int code, String message) {
        LiveLog.info(TAG, "command result " + code + ": " + message);
    }
}
