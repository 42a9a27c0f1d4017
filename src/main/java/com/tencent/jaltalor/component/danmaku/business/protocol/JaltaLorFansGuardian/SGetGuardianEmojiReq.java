/*
 * Asks for the guardian emojis of one anchor, encoding anchor_id as a single long under tag 0 that
 * is always written.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorFansGuardian;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetGuardianEmojiReq extends JceStruct {
    public long anchor_id = 0;

    public SGetGuardianEmojiReq() {
    }

    @Override
    public void readFrom(JceInputStream _os) {
        this.anchor_id = _os.read(this.anchor_id,0,false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.anchor_id,0);
    }

    public SGetGuardianEmojiReq(long anchor_id) {
        this.anchor_id = anchor_id;
    }
}
