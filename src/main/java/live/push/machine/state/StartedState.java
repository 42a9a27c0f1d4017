/*
 * The state while the broadcast is live. It does no extra work on entry or exit, and acts only on
 * MSG_PAUSE_LIVE, which leads to the paused state.
 */
package live.push.machine.state;

import android.os.Message;
import live.push.machine.LiveStateMachine;

public class StartedState extends BaseState {
    private final static String TAG = "StartedState";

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
            // MSG_PAUSE_LIVE moves to the paused state. All other messages, errors included, fall
            // through to BaseState.
            case LiveStateMachine.MSG_PAUSE_LIVE:
                if (liveStateMachine != null) {
                    liveStateMachine.transitionToState(liveStateMachine.pausedState);
                }
                break;
            default:
                return super.processMessage(msg);
        }
        // MSG_PAUSE_LIVE is reported as handled even when the machine is null and no transition
        // happens.
        return true;
    }

    @Override
    public String getStateName() {
        return TAG;
    }
}
