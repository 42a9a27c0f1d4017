/*
 * Response carrying expire_ts, balance and msg at JCE tags 0 to 2. readFrom and writeTo mirror
 * each other tag for tag, and writeTo drops msg when it is null.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorFansGuardian;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SOpenGuardianRsp extends JceStruct {

    public long expire_ts = 0L;
    /**
     * Starts at -1 rather than 0, so an instance built by the no-argument constructor and never
     * filled shows -1 for balance.
     */
    public int balance = -1;
    public String msg = "";

    public SOpenGuardianRsp() {}

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        expire_ts = jceInputStream.read(expire_ts,0,false);
        balance = jceInputStream.read(balance,1,false);
        msg = jceInputStream.readString(2,false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(expire_ts, 0);
        jceOutputStream.write(balance, 1);
        if (null != msg) {
            jceOutputStream.write(msg, 2);
        }
    }

    public SOpenGuardianRsp(long expire_ts, int balance, String msg) {
        this.expire_ts = expire_ts;
        this.balance = balance;
        this.msg = msg;
    }

}
