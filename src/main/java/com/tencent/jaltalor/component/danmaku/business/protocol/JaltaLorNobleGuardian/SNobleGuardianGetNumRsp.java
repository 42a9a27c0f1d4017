/*
 * Response with noble_num, guardian_num and gap_ts as JCE tags 0 to 2. All three are longs, so
 * writeTo always emits every tag, and readFrom reads them back from the same tags.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorNobleGuardian;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SNobleGuardianGetNumRsp extends JceStruct{

    private static final long serialVersionUID = 0;

    public long  noble_num = 0;
    public long  guardian_num = 0;
    /**
     * Defaults to 10, not 0. The one- and two-argument constructors keep that default, so such an
     * instance encodes gap_ts as 10.
     */
    public long  gap_ts = 10;

    public SNobleGuardianGetNumRsp() {
    }

    @Override
    public void readFrom(JceInputStream __jceis) {
        noble_num = __jceis.read(noble_num, 0, false);
        guardian_num = __jceis.read(guardian_num, 1, false);
        gap_ts = __jceis.read(gap_ts, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream __jcoos) {
        __jcoos.write(noble_num, 0);
        __jcoos.write(guardian_num, 1);
        __jcoos.write(gap_ts, 2);
    }

    /**
     * Leaves guardian_num at 0 and gap_ts at 10.
     */
    public SNobleGuardianGetNumRsp(long  noble_num) {
        this.noble_num = noble_num;
    }
    /**
     * Sets both counts but leaves gap_ts at its default of 10.
     */
    public SNobleGuardianGetNumRsp(long  noble_num, long  guardian_num) {
        this.noble_num = noble_num;
        this.guardian_num = guardian_num;
    }
    public SNobleGuardianGetNumRsp(long  noble_num, long  guardian_num, long  gap_ts) {
        this.noble_num = noble_num;
        this.guardian_num = guardian_num;
        this.gap_ts = gap_ts;
    }
}
