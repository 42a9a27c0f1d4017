/*
 * Resumes a paused live session. Entering the state resumes the pusher through the LivePusherImpl
 * singleton. The state then waits for MSG_RESUME_LIVE to move to the started state, and passes
 * every other message to BaseState.
 */
package live.push.machine.state;

import android.os.Message;
import live.push.LivePusherImpl;
import live.push.machine.LiveStateMachine;

public class ResumeState extends BaseState {
    private final static String TAG = "ResumeState";

    /**
     * Resumes the pusher on entry. The move to the started state waits for MSG_RESUME_LIVE and does not
     * happen here.
     */
    @Override
    public void enter() {
        super.enter();
        LivePusherImpl.getInstance().resume();
    }

    @Override
    public void exit() {
        super.exit();
    }

    @Override
    public boolean processMessage(Message msg) {
        switch (msg.what) {
            case LiveStateMachine.MSG_RESUME_LIVE:
                if (liveStateMachine != null) {
                    liveStateMachine.transitionToState(liveStateMachine.startedState);
                }
                break;
            default:
                // Returning BaseState's result lets that class decide whether an unmatched message
                // counts as handled.
                return super.processMessage(msg);
        }
        return true;
    }

    @Override
    public String getStateName() {
        return TAG;
    }
}
