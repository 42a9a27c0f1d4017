package live.push.machine.state;

import android.content.Intent;
import android.os.Message;
import jaltalor.live.callback.StatusMessageCallback;
import app.media.LiveLog;
import app.media.LiveMonitor;
import app.live.sdk.push.report.LiveConfig;
import app.live.sdk.push.report.ReportEvent;
import live.push.machine.LiveManager;
import live.push.machine.LiveStateMachine;
import app.live.mask.ReportManager;
import com.tencent.jaltalor.live.data.model.LiveApplyRspInfo;

/**
 * 结束推流状态
 * 往结束直播间接口发送请求，拿到回包后进入停播状态
 */

public class StoppingState extends BaseState {

    private final static String TAG = "StoppingState";
    /**
     * At most one retry. A stop request answered with -361014 is sent once more, and the result
     * after that is handled like any other.
     */
    private static final int MAX_RETRY_COUNT = 1;
    /**
     * Set when MSG_MIXING_PUSH_ERROR arrives during stopping. It makes MSG_LIVE_STOPPED lead to the error state
     * instead of the stopped state. It is reset on exit.
     */
    private boolean needGotoErrorState = false;

    @Override
    public void enter() {
        super.enter();
        if (liveStateMachine == null) {
            LiveLog.info(TAG, "liveStateMachine is null");
            return;
        }
        // Drops any queued MSG_RENEW_LIVE so it is not handled once stopping has begun.
        liveStateMachine.removeMessageInfo(LiveStateMachine.MSG_RENEW_LIVE);
        LiveApplyRspInfo rspInfo = LiveManager.getInstance().getLiveInfo();
        // Without live info there is nothing to end on the server. MSG_STOP_FAILED with -361020 is
        // sent, which leads to the error state.
        if (rspInfo == null) {
            LiveLog.warn(TAG, "stopLiveBroadcast, no live info");
            liveStateMachine.stopPush();
            liveStateMachine.sendMessage(LiveStateMachine.MSG_STOP_FAILED, -361020);
        } else {
            if (LiveManager.getInstance().isRecordMode()) {
                //录屏模式
                liveStateMachine.stopPush();
                liveStateMachine.sendMessage(LiveStateMachine.MSG_LIVE_STOPPED);
                ReportManager.INSTANCE.report(new LiveConfig().setProfileValue(2).setCoderate(1));
                ReportManager.INSTANCE.report(new ReportEvent("14010302"));
            } else {
                ////普通（非录屏）模式直播
                requestStopLive(rspInfo.pid, 0);
            }
        }
        // In every branch, monitoring stops and its prefs are cleared at once, without waiting for
        // the stop request's result.
        LiveMonitor.getInstance().stopMonitor((Intent) null);
        LiveMonitor.getInstance().clearLiveCheckPrefs(liveStateMachine.context);
    }

    @Override
    public void exit() {
        super.exit();
        needGotoErrorState = false;
    }

    @Override
    public boolean processMessage(Message msg) {
        if (liveStateMachine == null) {
            LiveLog.info(TAG, "liveStateMachine processMessage is null");
            return false;
        }
        LiveLog.debug(TAG, "processMessage msg what =" + msg.what + ",mNeedGotoErrorState=" + needGotoErrorState + ",arg1=" + msg.arg1 + ",arg2=" + msg.arg2);
        switch (msg.what) {
            case LiveStateMachine.MSG_LIVE_STOPPED:
                if (needGotoErrorState) {
                    liveStateMachine.transitionToState(liveStateMachine.errorState);
                } else {
                    liveStateMachine.transitionToState(liveStateMachine.stoppedState);
                }
                break;
            case LiveStateMachine.MSG_STOP_FAILED:
                liveStateMachine.deferMessageInfo(msg);
                liveStateMachine.transitionToState(liveStateMachine.errorState);
                break;
            // MSG_MIXING_PUSH_ERROR does not leave this state. It is deferred until the stop request
            // finishes, and MSG_LIVE_STOPPED then goes to the error state.
            case LiveStateMachine.MSG_MIXING_PUSH_ERROR:
                needGotoErrorState = true;
                liveStateMachine.deferMessageInfo(msg);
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

    private void requestStopLive(final String pid, final int retryCount) {
        LiveLog.info(TAG, "Request stop live ", pid);
        LiveManager.getInstance().requestEndLive(pid, new StatusMessageCallback() {
            @Override
            public void onResult(int resultCode, String resultMsg) {
                //该错误码时重试
                if (resultCode == -361014) {
                    if (retryCount < MAX_RETRY_COUNT) {
                        requestStopLive(pid, retryCount + 1);
                        return;
                    }
                }
                // Each use is null-checked because the callback runs outside enter()'s own check.
                // The push stops whatever the result (stopPush).
                if (liveStateMachine != null) {
                    liveStateMachine.stopPush();
                }
                // Code 0 reports the stop and sends MSG_LIVE_STOPPED. Any other code, including -361014
                // after the retry, goes out as MSG_STOP_FAILED with that code.
                if (resultCode == 0) {
                    ReportManager.INSTANCE.report(new LiveConfig().setProfileValue(2).setCoderate(1));
                    ReportManager.INSTANCE.report(new ReportEvent("14010302"));
                    if (liveStateMachine != null) {
                        liveStateMachine.sendMessage(LiveStateMachine.MSG_LIVE_STOPPED);
                    }
                } else if (liveStateMachine != null) {
                    liveStateMachine.sendMessage(LiveStateMachine.MSG_STOP_FAILED, resultCode);
                }
                LiveLog.debug(TAG, "handleEndLiveResult...code=", resultCode, ", msg=", resultMsg);
            }
        });
    }
}
