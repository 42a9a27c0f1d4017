/*
 * Response with a long ver at JCE tag 0 and a list of SBarrageMedalItem at tag 1, read and written
 * in that tag order.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorMedal;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetBarrageMedalListRsp extends JceStruct {

    /**
     * Static one-element list shared by every instance. readFrom hands it to JceInputStream.read
     * for tag 1 and stores the list that call returns in medals.
     */
    static ArrayList<SBarrageMedalItem> cache_medals = new ArrayList<>();

    static {
        SBarrageMedalItem sampleItem = new SBarrageMedalItem();
        cache_medals.add(sampleItem);
    }

    public long ver = 0L;
    /**
     * Null until set or read; while it is null, writeTo emits only ver.
     */
    public ArrayList<SBarrageMedalItem> medals = null;

    public SGetBarrageMedalListRsp() {}

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        ver = jceInputStream.read(ver,0,false);
        medals = jceInputStream.read(cache_medals, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(ver, 0);
        if (null != medals) {
            jceOutputStream.write(medals, 1);
        }
    }

    public SGetBarrageMedalListRsp(long ver, ArrayList<SBarrageMedalItem> medals) {
        this.ver = ver;
        this.medals = medals;
    }

}
