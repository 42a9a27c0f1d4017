/*
 * Wraps the getStartRemind call for one uid string as a WnsTask. Unlike the tasks that store the
 * repository in a field, execute fetches the singleton on each call and composes applySchedulers
 * onto the stream.
 */
package app.live.request;

import app.quaterel.LiveConfigRepository;
import com.tencent.jaltalor.component.wns.WnsTask;
import com.tencent.jaltalor.live.data.model.LiveReminderApplyResult;
import io.reactivex.Observable;

public class GetAnchorInfoTask extends WnsTask<LiveReminderApplyResult> {

    private String uid;

    public GetAnchorInfoTask(String uid) {
        this.uid = uid;
    }

    @Override
    public Observable<LiveReminderApplyResult> execute() {
        LiveConfigRepository liveConfigRepository = LiveConfigRepository.getInstance();
        return liveConfigRepository.getStartRemind(uid).compose(applySchedulers());
    }
}
