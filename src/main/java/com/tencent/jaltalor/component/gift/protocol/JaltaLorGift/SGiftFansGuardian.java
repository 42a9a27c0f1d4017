package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;
import java.util.ArrayList;

/**
 * Wraps a single SGiftItem list under number 0. When list is null, writeTo outputs nothing at all.
 */
public final class SGiftFansGuardian extends g_2 {
    /**
     * Shared across instances, seeded with one default SGiftItem and only passed to the reader.
     */
    static ArrayList<SGiftItem> cache_list = new ArrayList<>();
    public ArrayList<SGiftItem> list = null;

    public SGiftFansGuardian() {
    }

    public SGiftFansGuardian(ArrayList<SGiftItem> list) {
        this.list = list;
    }

    @Override
    public void readFrom(e_2 jceInputStream) {
        this.list = (ArrayList) jceInputStream.a((Object) cache_list, 0, false);
    }

    @Override
    public void writeTo(f_2 jceOutputStream) {
        ArrayList<SGiftItem> list = this.list;
        if (list != null) {
            jceOutputStream.a(list, 0);
        }
    }

    static {
        cache_list.add(new SGiftItem());
    }
}
