package com.tencent.liveassistant.pkstate;

import android.os.Message;

/**
 * 惩罚等待：一方请求提前结束惩罚，等另一方回复
 * <p>
 * owner为发起结束的一方。对方拒绝（消息132）或自己拒绝（消息131）都回到惩罚中。
 */
public class PunishingWaitState extends BasePkState {

    private volatile boolean owner;

    public boolean isOwner() {
        return owner;
    }

    public void setOwner(boolean owner) {
        this.owner = owner;
    }

    @Override
    public boolean processMessage(Message msg) {
        switch (msg.what) {
            case 129:
                // 惩罚等待中再次收到结束请求，不重复进入
                return true;
            case 131:
                mPkStateMachine.transitionToState(mPkStateMachine.mPunishingState);
                return true;
            case 132:
                mPkStateMachine.onError(ErrorPkState.ERROR_CODE_PUNISHMENT_DENY, msg.obj instanceof String ? (String) msg.obj : null);
                mPkStateMachine.transitionToState(mPkStateMachine.mPunishingState);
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
