/*
 * Holds one emoji entry, an int type plus name, url and emoji_id strings, and converts it to and
 * from the JCE tagged stream using tags 0 to 3 in both directions, so a written item reads back
 * into the same fields. writeTo omits any string that is null, so that tag is absent from the
 * output.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorFansGuardian;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGuradianEmojiItem extends JceStruct {

    public int type = 0;
    public String name = "";
    public String url = "";
    public String emoji_id = "";

    public SGuradianEmojiItem() {}

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        type = jceInputStream.read(type,0,false);
        name = jceInputStream.readString(1,false);
        url = jceInputStream.readString(2,false);
        emoji_id = jceInputStream.readString(3,false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(type, 0);
        if (null != name) {
            jceOutputStream.write(name, 1);
        }
        if (null != url) {
            jceOutputStream.write(url, 2);
        }
        if (null != emoji_id) {
            jceOutputStream.write(emoji_id, 3);
        }
    }

    /**
     * Stores the arguments as given; passing null for a string here makes writeTo leave out that
     * string's tag.
     */
    public SGuradianEmojiItem(int type, String name, String url, String emoji_id) {
        this.type = type;
        this.name = name;
        this.url = url;
        this.emoji_id = emoji_id;
    }

}
