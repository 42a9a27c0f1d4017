/*
 * Carries one long count under JCE tag 0. writeTo writes it even when it is 0, and readFrom reads
 * it as optional, so an absent tag leaves the current value, which is 0 on a fresh instance.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorQuateRel;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetUserFollowInfoRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    public long follow_count;

    public SGetUserFollowInfoRsp() {
        this.follow_count = 0;
    }

    @Override
    public void readFrom(JceInputStream _os) {
        this.follow_count = _os.read(this.follow_count, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.follow_count, 0);
    }

    /**
     * Resets to 0 and then stores the given count; negative values pass through unchecked.
     */
    public SGetUserFollowInfoRsp(long follow_count) {
        this.follow_count = 0;
        this.follow_count = follow_count;
    }
}
