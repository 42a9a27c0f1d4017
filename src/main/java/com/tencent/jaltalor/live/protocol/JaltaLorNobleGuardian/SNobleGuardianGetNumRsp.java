/*
 * Holds three long values, noble_num, guardian_num and gap_ts, and moves them through JCE tags 0,
 * 1 and 2; every field is primitive, so writeTo always emits all three tags and readFrom reads
 * them back from the same tags.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorNobleGuardian;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SNobleGuardianGetNumRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    public long noble_num = 0L;
    public long guardian_num = 0L;
    /**
     * Starts at 10 rather than 0, and on a fresh object that value is what decoding keeps when tag
     * 2 is missing.
     */
    public long gap_ts = 10L;

    public SNobleGuardianGetNumRsp() {
    }

    public SNobleGuardianGetNumRsp(long noble_num) {
        this.noble_num = noble_num;
    }

    public SNobleGuardianGetNumRsp(long noble_num, long guardian_num) {
        this.noble_num = noble_num;
        this.guardian_num = guardian_num;
    }

    public SNobleGuardianGetNumRsp(long noble_num, long guardian_num, long gap_ts) {
        this.noble_num = noble_num;
        this.guardian_num = guardian_num;
        this.gap_ts = gap_ts;
    }

    @Override
    public void readFrom(JceInputStream _os) {
        this.noble_num = _os.read(this.noble_num, 0, false);
        this.guardian_num = _os.read(this.guardian_num, 1, false);
        // Each read hands over the field's current value as the fallback for an absent tag, so a
        // fresh object decoding a stream with only tags 0 and 1 ends with gap_ts at 10.
        this.gap_ts = _os.read(this.gap_ts, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.noble_num, 0);
        _os.write(this.guardian_num, 1);
        _os.write(this.gap_ts, 2);
    }
}
