/*
 * Medal entry of two ints, medal_id at Jce tag 0 and medal_level at tag 1. readFrom keeps the
 * current values for missing tags, writeTo always emits both, and SRankUserPrivInfo decodes lists
 * of this type.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorGift;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SRankUserMedalInfo extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int medal_id = 0;
    public int medal_level = 0;

    public SRankUserMedalInfo() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.medal_id = jceInputStream.read(this.medal_id, 0, false);
        this.medal_level = jceInputStream.read(this.medal_level, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.medal_id, 0);
        jceOutputStream.write(this.medal_level, 1);
    }

    /**
     * A one-argument build leaves medal_level at 0, which writeTo still emits.
     */
    public SRankUserMedalInfo(int medal_id) {
        this.medal_id = medal_id;
    }

    public SRankUserMedalInfo(int medal_id, int medal_level) {
        this.medal_id = medal_id;
        this.medal_level = medal_level;
    }
}
