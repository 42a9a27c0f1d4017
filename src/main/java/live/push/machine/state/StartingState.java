/*
 * Waits for the result of going live and routes it. MSG_ROOM_CREATED leads to the started state,
 * while MSG_ERROR and MSG_MIXING_PUSH_ERROR lead to the error state. MSG_PUSH_TIMEOUT is turned
 * into a MSG_ERROR and comes back through this switch. The failure messages are deferred before
 * the transition so the error state receives them.
 */
package live.push.machine.state;

import android.os.Message;
import app.media.LiveLog;
import app.live.sdk.push.report.LiveConfig;
import live.push.machine.LiveManager;
import live.push.machine.LiveStateMachine;
import app.live.mask.ReportManager;

/**
 * 开播流程状态
 * 收到开播成功消息后转换为已开播状态
 */
public class StartingState extends BaseState {

    private final static String TAG = "StartingState";

    @Override
    public void enter() {
        super.enter();
    }

    @Override
    public void exit() {
        super.exit();
    }

    @Override
    public boolean processMessage(Message msg) {
        // With no machine, every message is returned unhandled before the switch, so none of the
        // cases below can run.
        if (liveStateMachine == null) {
            LiveLog.info(TAG, "liveStateMachine is null");
            return false;
        }
        switch (msg.what) {
            case LiveStateMachine.MSG_ROOM_CREATED:
                //开播成功
                liveStateMachine.transitionToState(liveStateMachine.startedState);
                break;
            case LiveStateMachine.MSG_ERROR:
                //开播失败
                LiveManager.getInstance().setCurrentLiveInfo(null);
                liveStateMachine.stopLive();
                liveStateMachine.deferMessageInfo(msg);
                liveStateMachine.transitionToState(liveStateMachine.errorState);
                break;
            // Unlike MSG_ERROR, this case leaves the live info in place and does not call stopLive
            // before switching to the error state.
            case LiveStateMachine.MSG_MIXING_PUSH_ERROR:
                liveStateMachine.deferMessageInfo(msg);
                liveStateMachine.transitionToState(liveStateMachine.errorState);
                break;
            case LiveStateMachine.MSG_PUSH_TIMEOUT:
                //推流超时
                LiveLog.info(TAG, "MSG_CHECK_TX_CLOUD_PUSH_TIMEOUT");
                // The timeout does not switch state itself. It reposts as MSG_ERROR with arg1 32,
                // with text that depends on the mode, so it takes the same failure path as MSG_ERROR.
                ReportManager.INSTANCE.report(new LiveConfig(4).setVideoEncoderType(-1000));
                if (LiveManager.getInstance().isRecordMode()) {
                    liveStateMachine.sendMessage(LiveStateMachine.MSG_ERROR, 32, 0, "投屏超时");
                } else {
                    liveStateMachine.sendMessage(LiveStateMachine.MSG_ERROR, 32, 0, "创建直播间超时");
                }
                break;
            default:
                return super.processMessage(msg);
        }
        return true;
    }
}
