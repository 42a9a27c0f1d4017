/*
 * JCE envelope that combines a send-barrage request, the sender's user info and a string action
 * list, each a nested struct at tags 0, 1 and 2. readFrom decodes each part through the nested
 * type's own serialization, using the static default instances as type prototypes, and writeTo
 * emits only the parts that are non-null.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorBarrage;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 放入RMQ里的弹幕信息
 */
public final class SBarrageRMQData extends JceStruct {
    public SSendBarrageReq barrage_info = null;
    public SBarrageUserInfo user_info = null;
    public SBarrageBWAction action_info = null;

    public SBarrageRMQData() {
    }

    @Override
    public void readFrom(JceInputStream input) {
        // Tags must stay 0, 1 and 2 to match writeTo, and each cast depends on the cache at that
        // tag holding the matching nested type.
        this.barrage_info = (SSendBarrageReq)input.read(cache_barrage_info, 0, false);
        this.user_info = (SBarrageUserInfo)input.read(cache_user_info, 1, false);
        this.action_info = (SBarrageBWAction)input.read(cache_action_info, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream output) {
        if (this.barrage_info != null) {
            output.write(this.barrage_info, 0);
        }

        if (this.user_info != null) {
            output.write(this.user_info, 1);
        }

        if (this.action_info != null) {
            output.write(this.action_info, 2);
        }

    }

    public SBarrageRMQData(SSendBarrageReq barrage_info, SBarrageUserInfo user_info, SBarrageBWAction action_info) {
        this.barrage_info = barrage_info;
        this.user_info = user_info;
        this.action_info = action_info;
    }

    /**
     * Shared default instances are created at class load and used only as type prototypes by
     * readFrom.
     */
    static SSendBarrageReq cache_barrage_info = new SSendBarrageReq();
    static SBarrageUserInfo cache_user_info = new SBarrageUserInfo();
    static SBarrageBWAction cache_action_info = new SBarrageBWAction();

}
