/*
 * Returns the guardian emojis as a map under tag 0, from Integer keys to lists of
 * SGuradianEmojiItem. readFrom decodes it through a static template map, and writeTo omits the tag
 * when the map is null.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorFansGuardian;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class SGetGuardianEmojiRsp extends JceStruct {
    public Map<Integer, ArrayList<SGuradianEmojiItem>> emojis = null;

    public SGetGuardianEmojiRsp() {
    }

    static Map<Integer, ArrayList<SGuradianEmojiItem>> cache_emojis = new HashMap<Integer, ArrayList<SGuradianEmojiItem>>();

    static {
        // The template needs one key and one non-empty list so the reader can infer both the key
        // type and the list element type. Key 0 and a blank item serve only as samples.
        ArrayList<SGuradianEmojiItem> list = new ArrayList<SGuradianEmojiItem>();
        SGuradianEmojiItem item = new SGuradianEmojiItem();
        list.add(item);
        cache_emojis.put(0, list);
    }

    @Override
    public void readFrom(JceInputStream _os) {
        // The generic read returns Object, so the result is cast back to the typed map.
        this.emojis = (Map<Integer, ArrayList<SGuradianEmojiItem>>) _os.read((Object) cache_emojis,0,false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if(this.emojis != null) {
            _os.write(this.emojis,0);
        }
    }

    public SGetGuardianEmojiRsp(Map<Integer, ArrayList<SGuradianEmojiItem>> emojis) {
        this.emojis = emojis;
    }
}
