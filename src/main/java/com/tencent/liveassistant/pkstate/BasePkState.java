package com.tencent.liveassistant.pkstate;

import android.os.Message;

import com.tencent.liveassistant.widget.pk.PkViewHelper;

import app.live.sdk.base.util.statemachine.State;

/**
 * PK状态基类
 */
public class BasePkState extends State {

    public PkStateMachine mPkStateMachine;

    @Override
    public boolean processMessage(Message msg) {
        return super.processMessage(msg);
    }

    /**
     * 连麦场景下是否已经连上
     */
    public boolean isLMConnected() {
        return PkViewHelper.isLMConnected();
    }

    /**
     * PK结束（服务端状态回到空闲或连麦）：连麦还在就回到视频聊天，否则回到未初始化
     */
    protected void backToIdle() {
        if (mPkStateMachine == null) {
            return;
        }
        if (isLMConnected()) {
            mPkStateMachine.transitionToState(mPkStateMachine.mVideoChattingState);
        } else {
            mPkStateMachine.transitionToState(mPkStateMachine.mUninitPkState);
        }
    }
}
