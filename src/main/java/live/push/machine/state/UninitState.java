/*
 * The entry state before the push machine is set up. MSG_START_PUSH is the only message it acts
 * on, and it moves to the start state. All other messages are passed to BaseState.
 */
package live.push.machine.state;

import android.os.Message;
import live.push.machine.LiveStateMachine;
import app.media.LiveLog;

/**
 * 未初始化状态
 */
public class UninitState extends BaseState {

    private final static String TAG = "UninitState";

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
        switch (msg.what) {
            // MSG_START_PUSH moves to the start state. With no machine it returns unhandled and the
            // state stays as it is.
            case LiveStateMachine.MSG_START_PUSH:

                if (liveStateMachine == null) {
                    LiveLog.warn(TAG, "not init liveStateMachine, so return");
                    return false;
                }
                liveStateMachine.transitionToState(liveStateMachine.startState);
                break;
            default:
                return super.processMessage(msg);
        }
        // Reaching this line means the transition to the start state was requested, so the message
        // is reported as handled.
        return true;
    }

    @Override
    public String getStateName() {
        return TAG;
    }

}
