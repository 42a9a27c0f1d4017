/*
 * JCE response carrying a list of SBarrageColorItem at tag 0, and a null list is not written by
 * writeTo.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorBarrage;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * 获取彩色弹幕样式回复
 */
public final class SGetBarrageColorListRsp extends JceStruct {
    public ArrayList<SBarrageColorItem> colors = null;

    public SGetBarrageColorListRsp() {
    }

    @Override
    public void readFrom(JceInputStream input) {
        // The one-element cache holding a default SBarrageColorItem tells the reader the element
        // type for each decoded entry.
        this.colors = (ArrayList) input.read((Object) cache_colors, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream output) {
        if (this.colors != null) {
            output.write(this.colors, 0);
        }

    }

    public SGetBarrageColorListRsp(ArrayList<SBarrageColorItem> colors) {
        this.colors = colors;
    }

    static ArrayList<SBarrageColorItem> cache_colors;

    static {
        // Built once at class load, the single default item is a type sample and not a real style.
        cache_colors = new ArrayList();
        SBarrageColorItem item = new SBarrageColorItem();
        cache_colors.add(item);
    }
}
