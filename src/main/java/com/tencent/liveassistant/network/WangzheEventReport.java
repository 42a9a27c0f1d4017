/*
 * Network task that reports a batch of full match events for the given pid, tagged with a version
 * string, through RequestHandler. It returns the SWangzheEventReportRsp Observable with
 * applySchedulers applied.
 */
package com.tencent.liveassistant.network;

import com.tencent.jaltalor.component.wns.WnsTask;
import com.tencent.jaltalor.live.protocol.PenguinGame.SWangzheEventReportRsp;
import com.tencent.jaltalor.live.protocol.PenguinGame.SWangzheFullEvent;

import io.reactivex.Observable;

import java.util.ArrayList;

public class WangzheEventReport extends WnsTask<SWangzheEventReportRsp> {

    String pid;
    ArrayList<SWangzheFullEvent> eventList;
    String version;


    /**
     * The event list is kept by reference, so events added to it before execute runs are included
     * in the report.
     */
    public WangzheEventReport(String pid, ArrayList<SWangzheFullEvent> eventList, String version) {

        this.pid = pid;
        this.eventList = eventList;
        this.version = version;

    }

    @Override
    public Observable<SWangzheEventReportRsp> execute() {
        return RequestHandler.INSTANCE.wangzheEventReport(pid, eventList, version).compose(applySchedulers());
    }
}
