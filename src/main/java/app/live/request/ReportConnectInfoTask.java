/*
 * Sends a prebuilt SReportConnectInfoReq through the repository's reportConnectInfo and emits an
 * Integer. Unlike the sibling tasks, execute returns that Observable as is, with no
 * applySchedulers composed on.
 */
package app.live.request;

import app.quaterel.LiveConfigRepository;
import com.tencent.jaltalor.component.wns.WnsTask;
import com.tencent.jaltalor.live.protocol.JaltaLorQosFiveGSpeed.SReportConnectInfoReq;

import io.reactivex.Observable;

/**
 * 直播连接信息上报
 */
public class ReportConnectInfoTask extends WnsTask<Integer> {
    SReportConnectInfoReq request;

    public ReportConnectInfoTask(SReportConnectInfoReq request) {
        this.request = request;
    }

    @Override
    public Observable<Integer> execute() {
        return LiveConfigRepository.getInstance().reportConnectInfo(request);
    }
}
