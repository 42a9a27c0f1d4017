/*
 * JCE message for a single barrage: sender uid, message id, nickname, text, time, type, two scene
 * values and a string map of extras, at tags 0 to 8. Fields are read and written in tag order,
 * with identical numbering on both sides.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorBarrage;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

/**
 * 弹幕消息
 */
public final class SBarrageItem extends JceStruct {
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

    @Override
    public void readFrom(JceInputStream input) {
        this.uid = input.read(this.uid, 0, false);
        this.msgid = input.readString(1, false);
        this.nick = input.readString(2, false);
        this.content = input.readString(3, false);
        this.tm = input.read(this.tm, 4, false);
        this.type = input.read(this.type, 5, false);
        this.scenes_flag = input.read(this.scenes_flag, 6, false);
        // The cache map with one empty-string entry gives the reader the key and value types for
        // the extras map.
        this.ext = (Map) input.read((Object) cache_ext, 7, false);
        this.send_scenes = input.read(this.send_scenes, 8, false);
    }

    @Override
    public void writeTo(JceOutputStream output) {
        output.write(this.uid, 0);
        // Null strings and a null ext map are skipped so their tags are absent, while the numeric
        // fields, including send_scenes at tag 8, are always written.
        if (this.msgid != null) {
            output.write(this.msgid, 1);
        }

        if (this.nick != null) {
            output.write(this.nick, 2);
        }

        if (this.content != null) {
            output.write(this.content, 3);
        }

        output.write(this.tm, 4);
        output.write(this.type, 5);
        output.write(this.scenes_flag, 6);
        if (this.ext != null) {
            output.write(this.ext, 7);
        }

        output.write(this.send_scenes, 8);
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
        // The single empty-string pair gives the map a sample key type and value type for
        // decoding.
        cache_ext = new HashMap();
        cache_ext.put("", "");
    }

}
