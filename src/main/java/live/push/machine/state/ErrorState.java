/*
 * Handles error messages once the machine is in the error state. On entry it stops the live
 * monitor. Each error is then turned into a listener notification through notifyError, plus one or
 * more reports to ReportManager.
 */
package live.push.machine.state;

import android.os.Message;

import app.util.EmptyUtil;
import app.live.sdk.push.report.LiveConfig;
import app.live.mask.ReportManager;
import live.push.machine.LiveStateMachine;
import app.media.LiveErrorCodes;
import app.media.LiveLog;
import app.media.LiveMonitor;

public class ErrorState extends BaseState{
    public static final String TAG = "ErrorState";

    public static final int ERROR_TYPE_START = 1;
    public static final int ERROR_TYPE_STOP = 2;
    public static final int ERROR_TYPE_MIXING = 3;

    @Override
    public void enter() {
        super.enter();

        LiveMonitor.getInstance().stopMonitor(null);
    }

    @Override
    public void exit() {
        super.exit();
    }

    @Override
    public boolean processMessage(Message msg) {
        // Without a machine there is no one to notify, so the message is left unhandled.
        if (liveStateMachine == null) {
            LiveLog.info(TAG, "liveStateMachine is null");
            return false;
        }

        // An arg1 of 0 becomes 1, so an error sent without a code, as onStreamReady sends on
        // failure, still carries a non-zero code. A null obj becomes an empty string, and then a
        // message looked up for that code.
        int errorCode = msg.arg1 == 0 ? 1 : msg.arg1;
        String errorMessage = msg.obj == null ? "" : String.valueOf(msg.obj);
        if (EmptyUtil.isEmpty(errorMessage)) {
            // 有些错误消息不回传消息message
            errorMessage = LiveErrorCodes.getErrorMessage(errorCode, "");
        }
        LiveLog.info(TAG, "processMessage msg what = " + msg.what + " , errorCode = " + errorCode + ", errorMessage = " + errorMessage);
        switch (msg.what) {
            case LiveStateMachine.MSG_ERROR:
                // Each error kind maps to its own type for the listener: MSG_ERROR to 1,
                // MSG_STOP_FAILED to 2, mixing errors to 3. Each also sends a report.
                liveStateMachine.notifyError(ERROR_TYPE_START, errorCode, errorMessage);
                ReportManager.INSTANCE.report(new LiveConfig()
                        .setProfileValue(1)
                        .setCoderate(2)
                        .setVideoEncoderType(errorCode)
                        .setStrategyName(errorMessage));
                return true;
            case LiveStateMachine.MSG_STOP_FAILED:
                liveStateMachine.notifyError(ERROR_TYPE_STOP, errorCode, errorMessage);
                ReportManager.INSTANCE.report(new LiveConfig()
                        .setProfileValue(2)
                        .setCoderate(2)
                        .setVideoEncoderType(errorCode)
                        .setStrategyName(errorMessage));
                return true;
            case  LiveStateMachine.MSG_MIXING_PUSH_ERROR:
                liveStateMachine.notifyError(ERROR_TYPE_MIXING, errorCode, errorMessage);
                // arg2 carries the isStarting flag of the mixing push error
                if (1 == msg.arg2){
                    ReportManager.INSTANCE.report(new LiveConfig()
                            .setProfileValue(1)
                            .setCoderate(2)
                            .setVideoEncoderType(errorCode)
                            .setStrategyName(errorMessage));
                }

                // Every mixing error sends this second report, with its text taken from
                // LiveErrorCodes rather than from obj.
                ReportManager.INSTANCE.report(new LiveConfig(4)
                        .setVideoEncoderType(errorCode)
                        .setStrategyName(LiveErrorCodes.getErrorMessage(errorCode, "")));
                return true;
            default:
                return super.processMessage(msg);
        }

    }

    @Override
    public String getStateName() {
        return "ErrorState";
    }
}
