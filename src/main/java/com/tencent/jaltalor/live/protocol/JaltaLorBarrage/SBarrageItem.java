package com.tencent.jaltalor.live.protocol.JaltaLorBarrage;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

import java.util.HashMap;
import java.util.Map;

/**
 * 弹幕消息
 */
public final class SBarrageItem extends g_2 {
    public long uid = 0L;
    public String msgid = "";
    public String nick = "";
    public String content = "";
    public long tm = 0L;
    public int type = 0;
    public long scenes_flag = 0L;
    public Map<String, String> ext = null;
    public long send_scenes = 0L;

    public SBarrageItem() {
    }

    /**
     * Reads numbers 0 to 8 in the same order that writeTo writes them.
     */
    @Override
    public void readFrom(e_2 input) {
        this.uid = input.a(this.uid, 0, false);
        this.msgid = input.b(1, false);
        this.nick = input.b(2, false);
        this.content = input.b(3, false);
        this.tm = input.a(this.tm, 4, false);
        this.type = input.a(this.type, 5, false);
        this.scenes_flag = input.a(this.scenes_flag, 6, false);
        // cache_ext is one shared map with a single empty key and value, passed in on every read.
        this.ext = (Map) input.a((Object) cache_ext, 7, false);
        this.send_scenes = input.a(this.send_scenes, 8, false);
    }

    @Override
    public void writeTo(f_2 output) {
        output.a(this.uid, 0);
        if (this.msgid != null) {
            output.a(this.msgid, 1);
        }

        if (this.nick != null) {
            output.a(this.nick, 2);
        }

        if (this.content != null) {
            output.a(this.content, 3);
        }

        output.a(this.tm, 4);
        output.a(this.type, 5);
        output.a(this.scenes_flag, 6);
        // A null ext is left out. send_scenes after it is still written.
        if (this.ext != null) {
            output.a(this.ext, 7);
        }

        output.a(this.send_scenes, 8);
    }

    public SBarrageItem(long uid, String msgid, String nick, String content, long tm, int type, long scenes_flag, Map<String, String> ext, long send_scenes) {
        this.uid = uid;
        this.msgid = msgid;
        this.nick = nick;
        this.content = content;
        this.tm = tm;
        this.type = type;
        this.scenes_flag = scenes_flag;
        this.ext = ext;
        this.send_scenes = send_scenes;
    }

    static Map<String, String> cache_ext;

    static {
        cache_ext = new HashMap();
        cache_ext.put("", "");
    }

}
