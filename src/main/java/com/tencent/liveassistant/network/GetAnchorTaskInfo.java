/*
 * Issues RequestHandler.getAnchorTaskInfo as a WnsTask for the task_type fixed at construction,
 * composing the observable with the inherited applySchedulers.
 */
package com.tencent.liveassistant.network;

import com.tencent.jaltalor.component.wns.WnsTask;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorPresent.SQueryAnchorTasksRsp;

import io.reactivex.Observable;

public class GetAnchorTaskInfo extends WnsTask<SQueryAnchorTasksRsp> {
    /**
     * Passed to the request unchanged; this class does not check its range.
     */
    int task_type;

    public GetAnchorTaskInfo(int task_type) {
        this.task_type = task_type;
    }

    @Override
    public Observable<SQueryAnchorTasksRsp> execute() {
        return RequestHandler.INSTANCE.getAnchorTaskInfo(task_type).compose(applySchedulers());
    }

}
