/*
 * On entry, starts the stream for the current live info through LiveManager and sends a report
 * event. The callback turns the result into MSG_ROOM_CREATED on success, or into MSG_ERROR
 * carrying the code and text otherwise.
 */
package live.push.machine.state;

import android.os.Message;

import app.live.sdk.base.util.statemachine.StateMachineHandler;
import jaltalor.live.callback.StringResultCallback;
import app.live.sdk.push.report.ReportEvent;
import app.live.mask.ReportManager;
import live.push.machine.LiveManager;
import live.push.machine.LiveStateMachine;
import app.media.LiveLog;
import app.media.LiveMonitor;
import com.tencent.jaltalor.live.data.model.LiveApplyRspInfo;

public class CreateRoomState extends BaseState {
    private static final String TAG = "CreateRoomState";
    public static final int CREATE_ROOM_FLAG = 0x01;

    @Override
    public void enter() {
        super.enter();
        requestCreateRoom(0);
        ReportManager.INSTANCE.report(new ReportEvent("14010205"));
    }

    @Override
    public void exit() {
        super.exit();
    }

    @Override
    public boolean processMessage(Message msg) {
        return super.processMessage(msg);
    }

    /**
     * The code -361014 gets exactly one retry (retryTimes 0, then 1), so there are at most two
     * requests; any other code, or a second -361014, ends the attempt. On success LiveMonitor is
     * marked as started with the pid and sid before the message is sent.
     */
    private void requestCreateRoom(final int retryTimes) {
        final LiveApplyRspInfo applyInfo = LiveManager.getInstance().getLiveInfo();
        LiveManager.getInstance().startStreamWithInfo(liveStateMachine, applyInfo,new StringResultCallback() {
            @Override
            public void onResult(int code, String msg) {
                if (code == -361014 && retryTimes < 1) {
                    requestCreateRoom(retryTimes + 1);
                } else {
                    // If this state was never attached to a machine, the result is only logged and
                    // no message is sent.
                    StateMachineHandler h = liveStateMachine;
                    if (h != null) {
                        if (code == 0) {
                            LiveMonitor.getInstance().markLiveStarted(liveStateMachine.context,
                                    applyInfo.pid, applyInfo.sid);
                            liveStateMachine.sendMessage(LiveStateMachine.MSG_ROOM_CREATED);
                        } else {
                            h.sendMessage(LiveStateMachine.MSG_ERROR, code, 0, msg);
                        }
                    } else {
                        LiveLog.info(TAG, "liveStateMachine is null");
                    }
                }
            }
        });
    }
}
