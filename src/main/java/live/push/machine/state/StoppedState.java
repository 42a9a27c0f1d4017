/*
 * The idle state after a live session ends. MSG_START_LIVE restarts the flow through the start
 * state, and MSG_MIXING_PUSH_ERROR is forwarded to the error state. Every message is logged with
 * its what, arg1 and arg2 before the switch.
 */
package live.push.machine.state;

import android.os.Message;
import live.push.machine.LiveStateMachine;
import app.media.LiveLog;

/**
 * 停播状态
 */
public class StoppedState extends BaseState {

    private final static String TAG = "StoppedState";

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
        // Without a machine, every message is returned unhandled, even before the debug log.
        if (liveStateMachine == null) {
            LiveLog.info(TAG, "liveStateMachine is null");
            return false;
        }
        LiveLog.debug(TAG, "processMessage msg what =" + msg.what + ",arg1=" + msg.arg1 + ",arg2=" + msg.arg2);
        switch (msg.what) {
            // MSG_START_LIVE is deferred and replayed once the start state is active, so one message
            // restarts a stopped session.
            case LiveStateMachine.MSG_START_LIVE:
                liveStateMachine.deferMessageInfo(msg);
                liveStateMachine.transitionToState(liveStateMachine.startState);
                break;
            // This case has no break. After deferring and switching to the error state, it also
            // runs the default branch and returns BaseState's result instead of true.
            case LiveStateMachine.MSG_MIXING_PUSH_ERROR:
                liveStateMachine.deferMessageInfo(msg);
                liveStateMachine.transitionToState(liveStateMachine.errorState);
                //继续交给父状态处理
            default:
                return super.processMessage(msg);
        }
        return true;
    }

    @Override
    public String getStateName() {
        return TAG;
    }
}
