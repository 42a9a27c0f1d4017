/*
 * Wraps the getLiveStartRemindInfo call for one uid string as a WnsTask. execute looks up the
 * repository singleton on every call and returns its LiveReminderApplyRspInfo stream composed with
 * applySchedulers.
 */
package app.live.request;

import app.quaterel.LiveConfigRepository;
import com.tencent.jaltalor.component.wns.WnsTask;
import com.tencent.jaltalor.live.data.model.LiveReminderApplyRspInfo;
import io.reactivex.Observable;

public class GetLiveInfoTask extends WnsTask<LiveReminderApplyRspInfo> {

    private String uid;

    public GetLiveInfoTask(String uid) {
        this.uid = uid;
    }

    @Override
    public Observable<LiveReminderApplyRspInfo> execute() {
        LiveConfigRepository liveConfigRepository = LiveConfigRepository.getInstance();
        return liveConfigRepository.getLiveStartRemindInfo(uid).compose(applySchedulers());
    }
}
