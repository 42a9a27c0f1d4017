package com.tencent.jaltalor.live.protocol.JaltaLorBarrage;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * 放入RMQ里的弹幕信息
 */
public final class SBarrageRMQData extends g_2 {
    /**
     * Bundles the request, the sender and the action under numbers 0, 1 and 2. Any of them may be
     * null and is then not written.
     */
    public SSendBarrageReq barrage_info = null;
    public SBarrageUserInfo user_info = null;
    public SBarrageBWAction action_info = null;

    public SBarrageRMQData() {
    }

    @Override
    public void readFrom(e_2 input) {
        this.barrage_info = (SSendBarrageReq)input.b(cache_barrage_info, 0, false);
        this.user_info = (SBarrageUserInfo)input.b(cache_user_info, 1, false);
        this.action_info = (SBarrageBWAction)input.b(cache_action_info, 2, false);
    }

    @Override
    public void writeTo(f_2 output) {
        if (this.barrage_info != null) {
            output.a(this.barrage_info, 0);
        }

        if (this.user_info != null) {
            output.a(this.user_info, 1);
        }

        if (this.action_info != null) {
            output.a(this.action_info, 2);
        }

    }

    public SBarrageRMQData(SSendBarrageReq barrage_info, SBarrageUserInfo user_info, SBarrageBWAction action_info) {
        this.barrage_info = barrage_info;
        this.user_info = user_info;
        this.action_info = action_info;
    }

    /**
     * These defaults are made when the class loads, which also loads SSendBarrageReq,
     * SBarrageUserInfo and SBarrageBWAction.
     */
    static SSendBarrageReq cache_barrage_info = new SSendBarrageReq();
    static SBarrageUserInfo cache_user_info = new SBarrageUserInfo();
    static SBarrageBWAction cache_action_info = new SBarrageBWAction();

}
