/*
 * Fetches the list of commands sent from the server through the RequestHandler singleton,
 * composing applySchedulers onto the request.
 */
package com.tencent.liveassistant.task.message;

import com.tencent.liveassistant.data.CommandItem;
import com.tencent.liveassistant.network.RequestHandler;
import com.tencent.jaltalor.component.wns.WnsTask;

import io.reactivex.Observable;

import java.util.List;

/**
 * 请求云端下发的命令
 */

public class CloudCommandTask extends WnsTask<List<CommandItem>> {

    @Override
    public Observable<List<CommandItem>> execute() {
        return RequestHandler.INSTANCE.getCloudCommand().compose(applySchedulers());
    }
}
