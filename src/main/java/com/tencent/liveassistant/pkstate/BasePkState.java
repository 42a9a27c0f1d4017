/*
 * Base of the PK states: it keeps the machine that registered it, logs each enter and exit by
 * state name, and hands messages to State's default handling, so a subclass passes up whatever it
 * does not take itself.
 */
package com.tencent.liveassistant.pkstate;

import android.os.Message;

import com.tencent.liveassistant.widget.pk.PkViewHelper;

import app.live.sdk.base.util.statemachine.State;
import app.media.LiveLog;

/**
 * PK状态基类：状态机添加状态时设置 mPkStateMachine；不处理的消息交给父状态
 */
public class BasePkState extends State {
    private static final String TAG = "BasePkState";

    /**
     * Set by PkStateMachine.addPkState before the state is added to the tree.
     */
    public PkStateMachine mPkStateMachine;

    public void setPkStateMachine(PkStateMachine stateMachine) {
        mPkStateMachine = stateMachine;
    }

    @Override
    public void enter() {
        super.enter();
        LiveLog.debug(TAG, "pkLog enter " + getName());
    }

    @Override
    public void exit() {
        super.exit();
        LiveLog.debug(TAG, "pkLog exit " + getName());
    }

    @Override
    public boolean processMessage(Message msg) {
        return super.processMessage(msg);
    }

    /**
     * 连麦场景下与对方主播的视频已接通
     */
    public boolean isLMConnected() {
        return PkViewHelper.isLMConnected();
    }
}
