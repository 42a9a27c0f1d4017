package com.tencent.liveassistant.pkstate;

import android.os.Message;

/**
 * 准备pk态
 * <p>
 * 向后的切换（匹配结果、PK中、结束、惩罚、视频聊天、出错）由父状态StartingPkState处理；
 * 服务端状态回到空闲或连麦（消息134）时PK结束。
 */
public class PreparingPkState extends BasePkState {

    @Override
    public boolean processMessage(Message msg) {
        switch (msg.what) {
            case 134:
                backToIdle();
                return true;
            default:
                return super.processMessage(msg);
        }
    }
}
