package live.push.machine.state;

import android.os.Message;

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
            // Message 23 moves to the paused state. All other messages, errors included, fall
            // through to BaseState.
            case 23:
                if (liveStateMachine != null) {
                    liveStateMachine.transitionToState(liveStateMachine.pausedState);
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
}
