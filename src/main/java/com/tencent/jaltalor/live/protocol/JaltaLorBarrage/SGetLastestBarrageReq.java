/*
 * JCE request to fetch the newest barrages: a string vid, a long last_tm, long scenes, a string
 * map of extras and a long anchor_id, at tags 0 to 4.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorBarrage;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

/**
 * 最新弹幕拉取参数
 */
public final class SGetLastestBarrageReq extends JceStruct {
    public String vid = "";
    public long last_tm = 0L;
    public long scenes = 0L;
    public Map<String, String> ext = null;
    public long anchor_id = 0L;

    public SGetLastestBarrageReq() {
    }

    @Override
    public void readFrom(JceInputStream input) {
        this.vid = input.readString(0, false);
        // Numeric fields keep their current value when their optional tag is absent, since that
        // value is passed in as the fallback.
        this.last_tm = input.read(this.last_tm, 1, false);
        this.scenes = input.read(this.scenes, 2, false);
        this.ext = (Map) input.read((Object) cache_ext, 3, false);
        this.anchor_id = input.read(this.anchor_id, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream output) {
        // vid and ext are written only when non-null, while last_tm, scenes and anchor_id are
        // always written, so gaps in the tag sequence appear only for null references.
        if (this.vid != null) {
            output.write(this.vid, 0);
        }

        output.write(this.last_tm, 1);
        output.write(this.scenes, 2);
        if (this.ext != null) {
            output.write(this.ext, 3);
        }

        output.write(this.anchor_id, 4);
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
        // The single empty-string pair gives the reader the key and value types for ext.
        cache_ext = new HashMap();
        cache_ext.put("", "");
    }
}
