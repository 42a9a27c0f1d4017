package com.tencent.jaltalor.live.protocol.JaltaLorBarrage;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

import java.util.HashMap;
import java.util.Map;

/**
 * 最新弹幕拉取参数
 */
public final class SGetLastestBarrageReq extends g_2 {
    public String vid = "";
    public long last_tm = 0L;
    public long scenes = 0L;
    public Map<String, String> ext = null;
    public long anchor_id = 0L;

    public SGetLastestBarrageReq() {
    }

    /**
     * vid through anchor_id use numbers 0 to 4, and this order must match writeTo.
     */
    @Override
    public void readFrom(e_2 input) {
        this.vid = input.b(0, false);
        this.last_tm = input.a(this.last_tm, 1, false);
        this.scenes = input.a(this.scenes, 2, false);
        this.ext = (Map) input.a((Object) cache_ext, 3, false);
        this.anchor_id = input.a(this.anchor_id, 4, false);
    }

    @Override
    public void writeTo(f_2 output) {
        if (this.vid != null) {
            output.a(this.vid, 0);
        }

        // last_tm and scenes are written even when 0, so a zero is sent rather than left out.
        output.a(this.last_tm, 1);
        output.a(this.scenes, 2);
        if (this.ext != null) {
            output.a(this.ext, 3);
        }

        output.a(this.anchor_id, 4);
    }

    public SGetLastestBarrageReq(String vid, long last_tm, long scenes, Map<String, String> ext, long anchor_id) {
        this.vid = vid;
        this.last_tm = last_tm;
        this.scenes = scenes;
        this.ext = ext;
        this.anchor_id = anchor_id;
    }

    static Map<String, String> cache_ext;

    static {
        // A shared placeholder map with one empty key and value, reused by every instance.
        cache_ext = new HashMap();
        cache_ext.put("", "");
    }
}
