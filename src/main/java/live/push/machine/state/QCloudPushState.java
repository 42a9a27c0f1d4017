package live.push.machine.state;

import android.content.Intent;
import android.os.Message;
import app.media.LiveMonitor;
import app.live.sdk.push.report.ReportEvent;
import live.push.machine.LiveManager;
import live.push.machine.LiveStateMachine;
import app.live.mask.ReportManager;

/**
 * 投屏推流状态
 * 启动推流并检查超时，收到推流消息后进入开播中状态
 */
public class QCloudPushState extends BaseState {

    private final static String TAG = "QCloudPushState";
    //推流超时检查的延时，40秒
    private static final int TIMEOUT_MS = 40 * 1000;

    /**
     * Starts monitoring with the start parameters and starts the push. It also schedules a
     * 40-second timeout as MSG_PUSH_TIMEOUT. The extras are left out when there is no config or start
     * params.
     */
    @Override
    public void enter() {
        super.enter();
        Intent intent = new Intent();
        if (LiveManager.getInstance().liveConfig != null && LiveManager.getInstance().liveConfig.getStartParams() != null) {
            intent.putExtra("start_param_strategy", LiveManager.getInstance().liveConfig.getStartParams().adjustStrategy);
            intent.putExtra("start_param_strategy_camera", LiveManager.getInstance().liveConfig.getStartParams().adjustStrategyCamera);
            intent.putExtra("start_param_init_resolution", LiveManager.getInstance().liveConfig.getStartParams().liveResolution);
            intent.putExtra("start_param_init_vra", LiveManager.getInstance().liveConfig.getStartParams().liveVideoRate);
        }
        LiveMonitor.getInstance().startMonitor(liveStateMachine.context, intent);;

        if (liveStateMachine != null) {
            liveStateMachine.startQCloudPush();
            //推流超时检查
            liveStateMachine.sendMessageDelayed(LiveStateMachine.MSG_PUSH_TIMEOUT, TIMEOUT_MS);
        }
        ReportManager.INSTANCE.report(new ReportEvent("14010204"));
    }

    @Override
    public void exit() {
        super.exit();
        //取消推流超时检查
        if (liveStateMachine != null) {
            liveStateMachine.removeMessageInfo(LiveStateMachine.MSG_PUSH_TIMEOUT);
        }
    }

    @Override
    public boolean processMessage(Message msg) {
        // MSG_CREATE_ROOM and MSG_MIXING_PUSH_ERROR are handled here and return true; anything else goes to
        // BaseState.
        switch (msg.what) {
            case LiveStateMachine.MSG_CREATE_ROOM:
                if (liveStateMachine != null) {
                    liveStateMachine.transitionToState(liveStateMachine.createRoomState);
                }
                break;
            // MSG_MIXING_PUSH_ERROR first cancels the pending timeout so it cannot fire later. It then defers
            // itself, so the error state receives it after the switch.
            case LiveStateMachine.MSG_MIXING_PUSH_ERROR: {
                if (liveStateMachine != null) {
                    liveStateMachine.removeMessageInfo(LiveStateMachine.MSG_PUSH_TIMEOUT);
                    liveStateMachine.deferMessageInfo(msg);
                    liveStateMachine.transitionToState(liveStateMachine.errorState);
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
