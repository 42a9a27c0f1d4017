/*
 * Nested JCE structure with nine video fields at tags 0 through 8: a string source followed by
 * ints and one long. writeTo always writes every numeric field and writes the string only when
 * non-null. readFrom reads the same tags in the same order, passing each numeric field's current
 * value as its default. SGetPidInfoRsp embeds it at tag 16.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLiveFrame;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SVideoAttribute extends JceStruct {
    static int cache_hv_direction;
    public String source = "";
    public int hv_direction = 0;
    public int v_cache_tm_max = 0;
    public int v_cache_tm_min = 0;
    /**
     * dual_id is the only 64-bit field, so it goes through the long overloads of read and write at
     * tag 4.
     */
    public long dual_id = 0;
    public int dual_type = 0;
    public int v_play_mode = 0;
    public int v_width = 0;
    public int v_height = 0;

    public SVideoAttribute() {
    }

    public SVideoAttribute(String source, int hv_direction, int v_cache_tm_max, int v_cache_tm_min, long dual_id, int dual_type, int v_play_mode, int v_width, int v_height) {
        this.source = source;
        this.hv_direction = hv_direction;
        this.v_cache_tm_max = v_cache_tm_max;
        this.v_cache_tm_min = v_cache_tm_min;
        this.dual_id = dual_id;
        this.dual_type = dual_type;
        this.v_play_mode = v_play_mode;
        this.v_width = v_width;
        this.v_height = v_height;
    }

    @Override
    public void readFrom(JceInputStream _ois) {
        // These tag numbers must match writeTo; swapping two int tags would silently put values
        // into the wrong fields, since both sides have the same type.
        this.source = _ois.readString(0, false);
        this.hv_direction = _ois.read(hv_direction, 1, false);
        this.v_cache_tm_max = _ois.read(v_cache_tm_max, 2, false);
        this.v_cache_tm_min = _ois.read(v_cache_tm_min, 3, false);
        this.dual_id = _ois.read(dual_id, 4, false);
        this.dual_type = _ois.read(dual_type, 5, false);
        this.v_play_mode = _ois.read(v_play_mode, 6, false);
        this.v_width = _ois.read(v_width, 7, false);
        this.v_height = _ois.read(v_height, 8, false);
    }

    @Override
    public void writeTo(JceOutputStream _oos) {
        if (null != this.source) {
            _oos.write(this.source, 0);
        }
        _oos.write(this.hv_direction, 1);
        _oos.write(this.v_cache_tm_max, 2);
        _oos.write(this.v_cache_tm_min, 3);
        _oos.write(this.dual_id, 4);
        _oos.write(this.dual_type, 5);
        _oos.write(this.v_play_mode, 6);
        _oos.write(this.v_width, 7);
        _oos.write(this.v_height, 8);
    }

}
