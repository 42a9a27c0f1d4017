/*
 * Holds the wait after an early-end request of the punishment: repeats of 128 and 129 are
 * absorbed, a refusal (131 or 132) goes back to mPunishingState, and a close (134) goes to
 * mClosedPkState; any other message is passed to the parent.
 */
package com.tencent.liveassistant.pkstate;

import android.os.Message;

/**
 * 惩罚等待状态：一方申请提前结束惩罚，等待另一方回复。
 * 申请方（owner）等对方回复，对方拒绝(132)回到惩罚中；被申请方看到申请对话框，拒绝后(131)回到惩罚中；同意后PK关闭(134)
 */
public class PunishingWaitState extends BasePkState {

    /**
     * Set by PunishingState before entering; keeps its value until the next setOwner.
     */
    private boolean owner;

    public boolean isOwner() {
        return owner;
    }

    public void setOwner(boolean owner) {
        this.owner = owner;
    }

    @Override
    public boolean processMessage(Message msg) {
        switch (msg.what) {
            // 仍在惩罚中，等待回复
            case 128:
            case 129:
                return HANDLED;
            case 131:
                mPkStateMachine.transitionToState(mPkStateMachine.mPunishingState);
                return HANDLED;
            case 132:
                // Only 132 reports an error, ERROR_CODE_PUNISHMENT_DENY, with msg.obj as the
                // message when it is a String and null otherwise; 131 returns silently.
                mPkStateMachine.onError(ErrorPkState.ERROR_CODE_PUNISHMENT_DENY,
                        msg.obj instanceof String ? (String) msg.obj : null);
                mPkStateMachine.transitionToState(mPkStateMachine.mPunishingState);
                return HANDLED;
            case 134:
                mPkStateMachine.transitionToState(mPkStateMachine.mClosedPkState);
                return HANDLED;
            default:
                return super.processMessage(msg);
        }
    }
}
