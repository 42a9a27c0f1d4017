/*
 * One barrage medal entry, made of medal_key, medal_url and jump_url, encoded as JCE tags 0 to 2
 * in both directions. It is the element type of the medals list in SGetBarrageMedalListRsp.
 * writeTo omits each string that is null, so only non-null fields appear in the stream.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorMedal;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SBarrageMedalItem extends JceStruct {

    public String medal_key = "";
    public String medal_url = "";
    public String jump_url = "";

    public SBarrageMedalItem() {}

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        medal_key = jceInputStream.readString(0,false);
        medal_url = jceInputStream.readString(1,false);
        jump_url = jceInputStream.readString(2,false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (null != medal_key) {
            jceOutputStream.write(medal_key, 0);
        }
        if (null != medal_url) {
            jceOutputStream.write(medal_url, 1);
        }
        if (null != jump_url) {
            jceOutputStream.write(jump_url, 2);
        }
    }

    /**
     * Keeps the arguments as given; any null among them drops that tag when the item is written.
     */
    public SBarrageMedalItem(String medal_key, String medal_url, String jump_url) {
        this.medal_key = medal_key;
        this.medal_url = medal_url;
        this.jump_url = jump_url;
    }

}
