package live.push.machine.state;

import android.os.Message;
import live.push.machine.LiveManager;
import live.push.machine.LiveStateMachine;

/**
 * 初始化状态
 */
public class SetupState extends BaseState {
    private final static String TAG = "SetupState";

    @Override
    public void enter() {
        super.enter();
    }

    @Override
    public void exit() {
        super.exit();
    }

    /**
     * Only MSG_START_LIVE is handled here. With a null machine it is still reported as handled, so it
     * is consumed without a state change.
     */
    @Override
    public boolean processMessage(Message msg) {
        switch (msg.what) {
            case LiveStateMachine.MSG_START_LIVE:
                if (liveStateMachine != null) {
                    if (LiveManager.getInstance().isRecordMode()) {
                        //录屏模式直接去推流
                        liveStateMachine.transitionToState(liveStateMachine.qcloudPushState);
                    } else {
                        //普通模式去请求推流URL
                        liveStateMachine.transitionToState(liveStateMachine.requestPushUrlState);
                    }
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
