/*
 * Pauses the pusher on entry and arms a timeout. A resume message leads to resumeState; if the
 * timeout fires first, a toast is shown, stop reason 5 is recorded and the machine moves to
 * stoppingState.
 */
package live.push.machine.state;

import android.os.Message;
import android.widget.Toast;

import live.push.LivePusherImpl;
import live.push.machine.LiveManager;
import live.push.machine.LiveStateMachine;
import live.push.machine.NetworkConfig;
import app.media.LiveLog;
import app.media.LiveMonitor;

public class PausedState extends BaseState{
    private static final String TAG = "PausedState";

    @Override
    public void enter() {
        super.enter();
        LivePusherImpl.getInstance().pause();
        if( liveStateMachine!=null ){
            // The timeout length comes from LiveManager's liveConfig. exit removes the pending
            // MSG_PAUSE_TIMEOUT, so a timeout armed by one pause cannot fire after the state is
            // left.
            liveStateMachine.sendMessageDelayed(LiveStateMachine.MSG_PAUSE_TIMEOUT,
                    LiveManager.getInstance().liveConfig.getTimeoutMillis());
        }
    }

    @Override
    public void exit() {
        super.exit();
        if(liveStateMachine!=null){
            liveStateMachine.removeMessageInfo(LiveStateMachine.MSG_PAUSE_TIMEOUT);
        }
    }

    @Override
    public boolean processMessage(Message msg) {
        if(liveStateMachine == null){
            LiveLog.info(TAG, "liveStateMachine is null");
            return false;
        }
        switch (msg.what){
            case LiveStateMachine.MSG_RESUME_LIVE:
                // The resume message is deferred before the switch to resumeState, instead of
                // being handled here.
                liveStateMachine.deferMessageInfo(msg);
                liveStateMachine.transitionToState(liveStateMachine.resumeState);
                return true;
            case LiveStateMachine.MSG_PAUSE_TIMEOUT:
                LiveLog.info("StartedState", "pkLog private mode timeout");
                NetworkConfig config = LiveManager.getInstance().liveConfig;
                if(config!=null){
                    // Minutes are found by integer division: a 300000 ms timeout shows 5, and a
                    // 90000 ms timeout shows 1.
                    String msgToast = String.format("超过%s分钟未检测到视频流，已停止直播", String.valueOf(config.getTimeoutMillis() / (60 * 1000)));
                    Toast.makeText(liveStateMachine.context, msgToast, Toast.LENGTH_LONG).show();
                }
                LiveMonitor.getInstance().setStopReason(5);
                liveStateMachine.transitionToState(liveStateMachine.stoppingState);
                return true;
            default:
                return super.processMessage(msg);
        }
    }

    @Override
    public String getStateName() {
        return "PausedState";
    }
}
