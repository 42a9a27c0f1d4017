/*
 * Encodes a balance response holding a single long under tag 0.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorGift;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetBalanceRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Starts at -1, so decoding a stream without tag 0 into a new object gives -1 rather than a
     * zero balance; writeTo always emits the value, including -1.
     */
    public long balance = -1L;

    public SGetBalanceRsp() {
    }

    public SGetBalanceRsp(long balance) {
        this.balance = balance;
    }

    @Override
    public void readFrom(JceInputStream reader) {
        this.balance = reader.read(this.balance, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream writer) {
        writer.write(this.balance, 0);
    }
}
