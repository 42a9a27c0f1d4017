/*
 * Keeps a running live session going. On entry it schedules renewal of the push info.
 * MSG_RENEW_LIVE fetches a fresh push URL and expiry through GetRoomInfoTask, stores them in
 * LiveManager and schedules the next renewal from the new expiry. MSG_RENEW_PID_PUSH_URL applies
 * for the current room again and restarts the stream with the result. Stop requests and mixing
 * push errors move the machine to stoppingState.
 */
package live.push.machine.state;

import android.os.Message;

import app.util.EmptyUtil;
import jaltalor.live.callback.StringResultCallback;
import app.live.sdk.push.report.LiveConfig;
import app.live.sdk.push.report.ReportEvent;
import app.live.request.GetRoomInfoTask;
import app.live.mask.ReportManager;
import live.push.machine.LiveManager;
import live.push.machine.LiveStateMachine;
import app.media.LiveLog;
import app.media.LiveMonitor;
import app.media.SystemTimeUtil;
import com.tencent.jaltalor.live.data.model.LiveApplyRspInfo;
import com.tencent.jaltalor.live.data.model.LiveRenewRspInfo;
import reactive.core.observer.ResultObserver;

public class LiveRunningState extends BaseState {
    private static final String TAG = "LiveRunningState@net@";

    /**
     * MAX_RETRY_COUNT bounds the number of consecutive failed renewals; RENEW_RATIO sets how early
     * before expiry the next renewal runs.
     */
    private static final int MAX_RETRY_COUNT = 3;
    private static final float RENEW_RATIO = 0.90f;
    /**
     * Counts consecutive failed renewals and is reset by each successful one.
     */
    private int retryCount = 0;

    /**
     * True on the first enter and after each exit, so the first-entry work runs once per stay and
     * not again on a repeated enter.
     */
    private boolean firstEnter = true;

    public void renewPidPushUrl (){
        LiveLog.debug(TAG, "renewPidPushUrl push URL...");
        ReportManager.INSTANCE.report(new ReportEvent("14010202"));
        // Without a room title nothing is requested and only an error is logged; errors from the
        // request are also only logged.
        if(EmptyUtil.isEmpty(LiveManager.getInstance().currentRoom.title) ||
                EmptyUtil.isBlank(LiveManager.getInstance().currentRoom.title)){
            LiveLog.error(TAG, "renewPidPushUrl title is empty ,maybe error but do nothing...");
        }else{
            LiveManager.getInstance().currentRoom.execute().subscribe(new ResultObserver<LiveApplyRspInfo>() {
                @Override
                public void onCompleted() {
                    LiveLog.debug(TAG, "applyLive, onCompleted");
                }

                @Override
                public void onError(Throwable e) {
                    LiveLog.info(TAG, "renewPidPushUrl, onError", e);
                    // 不做其他处理
                }

                @Override
                public void onNext(LiveApplyRspInfo liveApplyRspInfo) {
                    // A fresh apply result restarts the stream, starting from retry count 0.
                    requestStartLiveRoom(liveApplyRspInfo,0);
                }
            });
        }
    }

    @Override
    public void enter() {
        super.enter();
        // Returns before firstEnter is cleared, so a later enter with a machine attached still
        // does the first-entry work.
        if(liveStateMachine == null){
            LiveLog.info(TAG, "liveStateMachine is null");
            return;
        }
        // In mobile live no renewal is scheduled here; the report is sent in both modes.
        if(firstEnter){
            if(!LiveManager.getInstance().isMobileLive()) {
                requestRenewLiveInfo(false);
            }
            ReportManager.INSTANCE.report(new LiveConfig()
                    .setProfileValue(1)
                    .setCoderate(1));
        }
        firstEnter = false;

    }

    @Override
    public void exit() {
        super.exit();
        firstEnter = true;
    }

    @Override
    public boolean processMessage(Message msg) {
        LiveLog.debug(TAG, "processMessage msg what =" + msg.what + ",arg1" + msg.arg1 + ",arg2=" + msg.arg2);
        switch (msg.what){
            case LiveStateMachine.MSG_RENEW_LIVE:
                renewLive((String) msg.obj);
                return true;
            // The message is passed to deferMessageInfo before the switch to stoppingState,
            // instead of being handled here.
            case LiveStateMachine.MSG_MIXING_PUSH_ERROR:
                if (liveStateMachine!=null){
                    liveStateMachine.deferMessageInfo(msg);
                    liveStateMachine.transitionToState(liveStateMachine.stoppingState);
                }
                return true;
            case LiveStateMachine.MSG_STOP_LIVE:
                if(liveStateMachine!=null){
                    liveStateMachine.transitionToState(liveStateMachine.stoppingState);
                }
                return true;
            case LiveStateMachine.MSG_RENEW_PID_PUSH_URL:
                renewPidPushUrl();
                return true;
            default:
                return super.processMessage(msg);
        }
    }

    /**
     * Called with the pid carried in MSG_RENEW_LIVE. On error it schedules another renewal while
     * retryCount is at most 3, so a fourth failure in a row ends the renewal chain until another
     * call schedules one. On success it always schedules the next renewal, even when the pid no
     * longer matches and nothing is stored.
     */
    public void renewLive(final String pid) {
        new GetRoomInfoTask(pid, 0).execute().subscribe(new ResultObserver<LiveRenewRspInfo>() {
            @Override
            public void onCompleted() {
                LiveLog.debug(TAG, "renewLive, onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                retryCount += 1;
                if (retryCount <= MAX_RETRY_COUNT) {
                    requestRenewLiveInfo(false);
                    LiveLog.warn(TAG, e, "renewLive failed, retry...");
                } else {
                    LiveLog.warn(TAG, e, "renewLive retry out of times");
                }
            }

            @Override
            public void onNext(LiveRenewRspInfo liveRenewRspInfo) {
                LiveLog.info(TAG, "renewLive, renew live info:", liveRenewRspInfo);
                retryCount = 0;
                LiveManager liveManager = LiveManager.getInstance();
                LiveApplyRspInfo info = liveManager.getLiveInfo();
                //检查pid,防止旧的pid在本次直播中更新
                if(info != null && pid.equals(info.pid)) {
                    info.pushUrl = liveRenewRspInfo.pushUrl;
                    info.allotDuration = liveRenewRspInfo.allotDuration;
                    info.expireTime = liveRenewRspInfo.expireTime;
                    liveManager.setCurrentLiveInfo(info);
                }
                requestRenewLiveInfo(false);
            }
        });
    }

    /**
     * Cancels any pending MSG_RENEW_LIVE first, so at most one is queued. The delay is the gap to
     * expireTime times 1000 times 0.9: with expireTime 1000 and a connect time of 400, the gap of
     * 600 gives a delay of 540000. If expireTime has passed, or immediately is true, the delay
     * stays 0.
     */
    private void requestRenewLiveInfo(boolean immediately) {
        LiveLog.debug(TAG,"requestRenewLiveInfo, immediately=", immediately);
        liveStateMachine.removeMessageInfo(LiveStateMachine.MSG_RENEW_LIVE);
        LiveApplyRspInfo info = LiveManager.getInstance().getLiveInfo();
        LiveLog.info(TAG,"requestRenewLiveInfo, currentLiveInfo=", info);
        if (info == null) {
            LiveLog.warn(TAG,"requestRenewLiveInfo, no live info");
            return;
        }
        long currentTime = SystemTimeUtil.getWnsConnectTime();
        long delay = 0;
        if (!immediately && currentTime < info.expireTime) {
            long d = info.expireTime - currentTime;
            if (d > 0) {
                delay = (long)(d * 1000 * RENEW_RATIO);
            }
        }
        LiveLog.debug(TAG,"requestRenewLiveInfo, current time=", currentTime,
                ", expireTime=", info.expireTime, ", delay=", delay);
        String pid = info.pid;
        if(liveStateMachine!=null){
            liveStateMachine.sendMessageDelayed(LiveStateMachine.MSG_RENEW_LIVE, pid, delay);
        }
    }

    /**
     * Success with a non-null pid marks the live as started, stores applyInfo as the current live
     * info and schedules renewal from its expiry. The code -361014 is retried while retryTimes is
     * below 2, so there are up to three requests; any other failure is dropped without sending a
     * message to the machine.
     */
    private void requestStartLiveRoom (final LiveApplyRspInfo applyInfo, final int retryTimes) {
        LiveManager.getInstance().startStreamWithInfo(liveStateMachine, applyInfo, new StringResultCallback() {
            @Override
            public void onResult(int code, String msg) {
                LiveLog.info(TAG, "requestStartLiveRoom done code = " + code + ",retryTimes = " + retryTimes);
                if(code == 0) {
                    if(applyInfo != null && applyInfo.pid != null) {
                        LiveMonitor.getInstance().markLiveStarted(liveStateMachine.context, applyInfo.pid, applyInfo.sid);
                        LiveManager.getInstance().setCurrentLiveInfo(applyInfo);
                        requestRenewLiveInfo(false);
                    }else{
                        LiveLog.warn(TAG,"requestStartLiveRoom onResult maybe error : " + String.valueOf(applyInfo));
                    }
                }else if(code == -361014){
                    if (retryTimes < 2){
                        requestStartLiveRoom(applyInfo, retryTimes+1);
                    }
                }
            }
        });
    }
}
