package com.tencent.jaltalor.live.protocol.JaltaLorLiveFrame;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * Nine fields use tags 0 to 8 in declaration order. readFrom and writeTo must give each field the
 * same tag, and any new field needs a tag both methods agree on.
 */
public final class SVideoAttribute extends g_2 {
    static int cache_hv_direction;
    public String source = "";
    public int hv_direction = 0;
    public int v_cache_tm_max = 0;
    public int v_cache_tm_min = 0;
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
    public void readFrom(e_2 _ois) {
        this.source = _ois.b(0, false);
        this.hv_direction = _ois.a(hv_direction, 1, false);
        this.v_cache_tm_max = _ois.a(v_cache_tm_max, 2, false);
        this.v_cache_tm_min = _ois.a(v_cache_tm_min, 3, false);
        this.dual_id = _ois.a(dual_id, 4, false);
        this.dual_type = _ois.a(dual_type, 5, false);
        this.v_play_mode = _ois.a(v_play_mode, 6, false);
        this.v_width = _ois.a(v_width, 7, false);
        this.v_height = _ois.a(v_height, 8, false);
    }

    @Override
    public void writeTo(f_2 _oos) {
        // source is the only field that can be skipped; the eight numeric fields at tags 1 to 8
        // are always written, even when 0.
        if (null != this.source) {
            _oos.a(this.source, 0);
        }
        _oos.a(this.hv_direction, 1);
        _oos.a(this.v_cache_tm_max, 2);
        _oos.a(this.v_cache_tm_min, 3);
        _oos.a(this.dual_id, 4);
        _oos.a(this.dual_type, 5);
        _oos.a(this.v_play_mode, 6);
        _oos.a(this.v_width, 7);
        _oos.a(this.v_height, 8);
    }

}
