/*
 * Reports the outcome of one server-sent command through the RequestHandler singleton: its id,
 * status, extra key-value pairs and error code, emitting a Boolean.
 */
package com.tencent.liveassistant.task.message;

import com.tencent.liveassistant.network.RequestHandler;
import com.tencent.jaltalor.component.wns.WnsTask;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 上报云端下发命令执行结果
 */

public class ReportCommandResultTask extends WnsTask<Boolean> {

    private long commandId;
    private int status;
    private Map<String, String> extras;
    private int errorCode;

    public ReportCommandResultTask(long commandId, int status, Map<String, String> extras, int errorCode) {
        // None of the values is checked; extras may be null and is passed on as given.
        this.commandId = commandId;
        this.status = status;
        this.extras = extras;
        this.errorCode = errorCode;
    }

    @Override
    public Observable<Boolean> execute() {
        return RequestHandler.INSTANCE.reportCommandResult(commandId, status, extras, errorCode).compose(applySchedulers());
    }
}
