/*
 * Holds a renew response as three tagged fields: push_url at tag 0, allot_duration at tag 1 and
 * expire_ts at tag 2. readFrom and writeTo use the same tag numbers, so both must change together,
 * and the peer must agree with them. The constructors fill a leading prefix of the fields and
 * leave the rest at their declared defaults.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SLiveRenewRsp extends JceStruct {
    private static final long serialVersionUID = 0L;

    @Nullable
    public String push_url = "";
    public int allot_duration = 0;
    public long expire_ts = 0L;

    @Override
    public void readFrom(JceInputStream _ios) {
        // The assignment is unconditional, so the empty-string default is replaced by whatever
        // readString returns for tag 0.
        push_url = _ios.readString(0, false);
        allot_duration = _ios.read(allot_duration, 1, false);
        expire_ts = _ios.read(expire_ts, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null push_url leaves tag 0 out of the output, while both numeric tags are written even
        // when they are zero.
        if (null != push_url) {
            _os.write(push_url, 0);
        }
        _os.write(allot_duration, 1);
        _os.write(expire_ts, 2);
    }



    public SLiveRenewRsp() {
    }



    public SLiveRenewRsp(
        String push_url
    ) {
        this.push_url = push_url;
    }

    public SLiveRenewRsp(
        String push_url,
        int allot_duration
    ) {
        this.push_url = push_url;
        this.allot_duration = allot_duration;
    }

    public SLiveRenewRsp(
        String push_url,
        int allot_duration,
        long expire_ts
    ) {
        this.push_url = push_url;
        this.allot_duration = allot_duration;
        this.expire_ts = expire_ts;
    }
}
