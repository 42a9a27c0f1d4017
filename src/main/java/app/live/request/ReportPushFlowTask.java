/*
 * Reports one SPushFlowReportItem along with an int type and a long timestamp. The constructor
 * captures the repository singleton and these three values. execute forwards them unchanged, in
 * that order, to reportPushFlow and composes applySchedulers onto the Integer stream.
 */
package app.live.request;

import app.quaterel.LiveConfigRepository;
import com.tencent.jaltalor.component.wns.WnsTask;
import com.tencent.jaltalor.live.protocol.JaltaLorPushFlowReport.SPushFlowReportItem;
import io.reactivex.Observable;
import jaltalor.live.data.api.LiveApi;

public class ReportPushFlowTask extends WnsTask<Integer> {
    private LiveApi repository;

    private SPushFlowReportItem item;
    private int type;
    private long timestamp;

    public ReportPushFlowTask(SPushFlowReportItem item, int type, long timestamp) {
        this.repository = LiveConfigRepository.getInstance();
        this.item = item;
        this.type = type;
        this.timestamp = timestamp;
    }

    @Override
    public Observable<Integer> execute() {
        return repository.reportPushFlow(item, type, timestamp).compose(applySchedulers());
    }
}
