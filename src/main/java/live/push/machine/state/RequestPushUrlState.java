package live.push.machine.state;

import android.os.Message;
import app.util.EmptyUtil;
import app.media.LiveLog;
import app.live.sdk.push.report.ReportEvent;
import live.push.machine.LiveManager;
import live.push.machine.LiveStateMachine;
import app.live.mask.ReportManager;
import com.tencent.jaltalor.component.wns.exception.WnsException;
import com.tencent.jaltalor.live.data.model.LiveApplyRspInfo;
import io.reactivex.observers.DisposableObserver;

/**
 * 请求推流url状态
 * 成功获得推流URL则进入推流状态
 */
public class RequestPushUrlState extends BaseState {

    private final static String TAG = "RequestPushUrlState";

    @Override
    public void enter() {
        super.enter();
        if (liveStateMachine != null) {
            requestPushUrl();
        }
    }

    @Override
    public void exit() {
        super.exit();
    }

    @Override
    public boolean processMessage(Message msg) {
        switch (msg.what) {
            // MSG_PUSH_URL_RECEIVED is sent by the apply success callback.
            case LiveStateMachine.MSG_PUSH_URL_RECEIVED:
                if (liveStateMachine != null) {
                    liveStateMachine.transitionToState(liveStateMachine.qcloudPushState);
                }
                break;
            default:
                return super.processMessage(msg);
        }
        return true;
    }

    @Override
    public String getStateName() {
        return TAG;
    }

    /**
     * An empty or blank room title is rejected with MSG_ERROR (arg1 -1004) before any request is
     * made, so no apply call goes out without a title.
     */
    private void requestPushUrl() {
        LiveLog.debug(TAG, "Request push URL...");
        ReportManager.INSTANCE.report(new ReportEvent("14010202"));
        String title = LiveManager.getInstance().currentRoom.title;
        if (EmptyUtil.isEmpty(title) || EmptyUtil.isBlank(title)) {
            LiveLog.debug(TAG, "request title is empty");
            liveStateMachine.sendMessage(LiveStateMachine.MSG_ERROR, -1004, 0,"标题不能为空");
            return;
        }
        LiveManager.getInstance().currentRoom.execute().subscribe(new DisposableObserver<LiveApplyRspInfo>() {

            @Override
            public void onComplete() {
                LiveLog.debug(TAG, "applyLive, onCompleted");
            }

            @Override
            public void onError(Throwable t) {
                LiveLog.info(TAG, "applyLive, onError", t);
                // Defaults to arg1 -1005. A WnsException replaces arg1 and obj with its own error
                // code and message, so MSG_ERROR carries the server's reason.
                Message msg = liveStateMachine.obtainMessage(LiveStateMachine.MSG_ERROR, -1005, 0, "applyLive, onError");
                if (t instanceof WnsException) {
                    WnsException e = (WnsException) t;
                    msg.arg1 = e.getErrorCode();
                    msg.obj = e.getErrorMsg();
                }
                liveStateMachine.sendMessage(msg);
            }

            @Override
            public void onNext(LiveApplyRspInfo response) {
                LiveLog.debug(TAG, "applyLive, onNext, response=", response);
                // The live info is stored before MSG_PUSH_URL_RECEIVED is sent, so it is already in place when
                // the state changes.
                LiveManager.getInstance().setCurrentLiveInfo(response);
                liveStateMachine.sendMessage(LiveStateMachine.MSG_PUSH_URL_RECEIVED);
            }
        });
    }
}
