/*
 * Request body with a long at JCE tag 0 and an optional string at tag 1; the tag comments in
 * readFrom mirror the numbers writeTo uses.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLiveRead;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

// 获主播的pid信息
public final class SGetPidInfoReq extends JceStruct {
    public long anchor_id = 0L;
    public String vid = "";

    public SGetPidInfoReq() {
    }

    public SGetPidInfoReq(long anchor_id, String vid) {
        this.anchor_id = anchor_id;
        this.vid = vid;
    }

    @Override
    public void readFrom(JceInputStream _ois) {
        this.anchor_id = _ois.read(anchor_id, 0/*"anchor_id"*/, false);
        this.vid = _ois.readString(1/*"vid"*/, false);
    }

    @Override
    public void writeTo(JceOutputStream _oos) {
        _oos.write(this.anchor_id, 0);
        // A null vid leaves tag 1 out, so the receiver sees only tag 0.
        if (null != this.vid) {
            _oos.write(this.vid, 1);
        }
    }

}
