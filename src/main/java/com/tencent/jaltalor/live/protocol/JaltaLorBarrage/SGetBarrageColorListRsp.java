package com.tencent.jaltalor.live.protocol.JaltaLorBarrage;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

import java.util.ArrayList;

/**
 * 获取彩色弹幕样式回复
 */
public final class SGetBarrageColorListRsp extends g_2 {
    /**
     * colors stays null after the no-argument constructor and is only written once set.
     */
    public ArrayList<SBarrageColorItem> colors = null;

    public SGetBarrageColorListRsp() {
    }

    @Override
    public void readFrom(e_2 input) {
        this.colors = (ArrayList) input.a((Object) cache_colors, 0, false);
    }

    @Override
    public void writeTo(f_2 output) {
        if (this.colors != null) {
            output.a(this.colors, 0);
        }

    }

    public SGetBarrageColorListRsp(ArrayList<SBarrageColorItem> colors) {
        this.colors = colors;
    }

    static ArrayList<SBarrageColorItem> cache_colors;

    static {
        // One default SBarrageColorItem sits in the shared list. Creating it also runs
        // SBarrageColorItem's own static block.
        cache_colors = new ArrayList();
        SBarrageColorItem item = new SBarrageColorItem();
        cache_colors.add(item);
    }
}
