/*
 * Handles command-type pushes. dispatch accepts only the pgg_push_cmd command name. For that
 * command it starts a one-shot timer that later runs the cloud command pull, with the delay read
 * from the command body's JSON.
 */
package com.tencent.liveassistant.push;

import com.tencent.liveassistant.cloudcommand.CloudCommandManager;

import app.media.LiveLog;
import app.util.EventBus;
import app.util.rx.SchedulerProvider;
import e.j.l.b.push.message.PushBaseMessage;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class PushCommandDispatcher {

    public static final String TAG = "LivePushCommandDispatcher";

    private static final String MONITOR_ACCOUNT = "SMonitorAccount";
    private static final String PUSH_COMMAND_TYPE = "pgg_push_cmd";

    /**
     * cmdBody must be a JSON object text. An empty or non-JSON body throws, is logged, and
     * schedules no pull. A body without a delay key waits the 120-second default. With content
     * {"delay": 30}, the timer fires after 30 seconds and runs executeCloudCommands on the io
     * scheduler.
     */
    public static PushCommand scheduleCommandPull(PushCommand command) {
        if (command == null) {
            LiveLog.debug(TAG, "CloudCommand:no push command.");
            return null;
        }
        //开启定时任务，延迟拉取，默认延迟120s
        try {
            JSONObject jsonObject;
            jsonObject = new JSONObject(command.cmdBody);
            long delay = jsonObject.optInt("delay", 120);
            LiveLog.debug(TAG, "pull command after " + delay + " seconds.");

            Observable.timer(delay, TimeUnit.SECONDS)
                    .subscribeOn(SchedulerProvider.io())
                    .observeOn(SchedulerProvider.io())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) {
                            CloudCommandManager.executeCloudCommands();
                        }
                    }, new Consumer<Throwable>() {
                        // Because an error consumer is supplied, timer or pull failures go no
                        // further than this consumer, which drops them without logging.
                        @Override
                        public void accept(Throwable throwable) {
                        }
                    });
        } catch (Exception e) {
            LiveLog.warn(TAG, "cloudCommand:" + e.toString());
        }

        return null;
    }


    /**
     * Returns false only when the command name is not pgg_push_cmd. A supported command returns
     * true whether or not scheduling succeeded, since scheduleCommandPull catches its own errors.
     */
    public boolean dispatch(PushBaseMessage message) {
        boolean shouldClean = true;
        // A null extContentMap yields a command with an empty pushCmd, which the check below
        // rejects.
        PushCommand command = new PushCommand(message.extContentMap);
        LiveLog.debug(TAG, "onPushMessageReceived " + command);
        PushCommand ret = null;
        if (!PUSH_COMMAND_TYPE.equals(command.pushCmd)) {
            shouldClean = false;
            LiveLog.debug(TAG, "Receive push command not supported" + ", cmd=" + command.pushCmd);
            return shouldClean;
        }

        ret = scheduleCommandPull(command); //启动定时器，延迟拉取

        if (ret != null) {
            LiveLog.debug(TAG, "begin to post push command");
            ret.msgId = command.msgId;
            ret.pushCmd = command.pushCmd;
            EventBus.getInstance().post(ret);
        }

        return shouldClean;
    }


    /**
     * 当推送消息被点击时
     */
    public void onPushMessageClicked(PushBaseMessage message) {
    }
}
