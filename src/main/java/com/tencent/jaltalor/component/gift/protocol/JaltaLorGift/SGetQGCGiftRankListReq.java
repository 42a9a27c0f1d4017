/*
 * Encodes and decodes four tagged fields in JCE form: writeTo emits tt, start and num under tags 0
 * to 2 and team under tag 3, and readFrom reads the same tags back, so a tag must agree between
 * both methods.
 */
package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetQGCGiftRankListReq extends JceStruct {
    public int tt = 0;
    public int start = 0;
    public int num = 0;
    public String team = "";

    public SGetQGCGiftRankListReq() {
    }

    public SGetQGCGiftRankListReq(int tt, int start, int num, String team) {
        this.tt = tt;
        this.start = start;
        this.num = num;
        this.team = team;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The int reads are optional and pass the field's current value, which comes back as the
        // result when the tag is absent.
        this.tt = jceInputStream.read(this.tt, 0, false);
        this.start = jceInputStream.read(this.start, 1, false);
        this.num = jceInputStream.read(this.num, 2, false);
        // readString is given no fallback, so the "" default of team is not passed on for a
        // missing tag 3.
        this.team = jceInputStream.readString(3, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.tt, 0);
        jceOutputStream.write(this.start, 1);
        jceOutputStream.write(this.num, 2);
        // A null team is skipped, leaving tag 3 out of the stream.
        String team = this.team;
        if (team != null) {
            jceOutputStream.write(team, 3);
        }
    }
}
