package com.tencent.liveassistant.pkstate;

import android.os.Message;

/**
 * 视频聊天已经关闭
 * <p>
 * StartingPkState切到这里后再发一次消息176，收到后回到未初始化。
 */
public class VideoChatClosedState extends BasePkState {

    @Override
    public boolean processMessage(Message msg) {
        switch (msg.what) {
            case 176:
                mPkStateMachine.transitionToState(mPkStateMachine.mUninitPkState);
                return true;
            default:
                return super.processMessage(msg);
        }
    }
}
