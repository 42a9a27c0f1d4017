package com.tencent.liveassistant.pkstate;

import android.os.Message;

/**
 * PK结果惩罚中
 * <p>
 * 消息129：提前结束惩罚的请求，obj为true时是自己发起（stopPk成功），false时是对方发起，进入惩罚等待。
 */
public class PunishingState extends BasePkState {

    @Override
    public boolean processMessage(Message msg) {
        switch (msg.what) {
            case 129:
                mPkStateMachine.mPunishingWaitState.setOwner(Boolean.TRUE.equals(msg.obj));
                mPkStateMachine.transitionToState(mPkStateMachine.mPunishingWaitState);
                return true;
            case 134:
                backToIdle();
                return true;
            case 4098:
                mPkStateMachine.onError(ErrorPkState.ERROR_CODE_PUNISHMENT_WNS_FAILED, msg.obj instanceof String ? (String) msg.obj : null);
                return true;
            default:
                return super.processMessage(msg);
        }
    }
}
