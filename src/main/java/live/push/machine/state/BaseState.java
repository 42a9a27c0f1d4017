/*
 * Common base for the push states: it holds the owning machine, which the machine sets when it
 * registers the state, and logs how long each stay in the state lasted.
 */
package live.push.machine.state;

import android.os.Message;

import app.live.sdk.base.util.statemachine.State;
import live.push.machine.LiveStateMachine;
import app.media.LiveLog;

public class BaseState extends State {
    private static final String TAG = "BaseState";

    public LiveStateMachine liveStateMachine;
    /**
     * Set to false on enter and back to true on exit, so enterTime is taken at the first enter
     * after each exit and a repeated enter does not restart the timer.
     */
    private boolean needsTimerStart = true;
    private long enterTime;

    public void setLiveStateMachine(LiveStateMachine stateMachine) {
        liveStateMachine = stateMachine;
    }

    @Override
    public void enter() {
        super.enter();
        if (needsTimerStart) {
            needsTimerStart = false;
            enterTime = System.currentTimeMillis();
        }
    }

    @Override
    public void exit() {
        super.exit();
        needsTimerStart = true;
        LiveLog.info(getClass().getSimpleName(), "CostTime=" + (System.currentTimeMillis() - enterTime));
    }

    @Override
    public boolean processMessage(Message msg) {
        return super.processMessage(msg);
    }

    /**
     * Used in the transition log; subclasses without an override, such as CreateRoomState and
     * LiveRunningState, show up as BaseState.
     */
    public String getStateName() {
        return "BaseState";
    }
}
