package com.tencent.jaltalor.live.protocol.JaltaLorArea;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

import java.util.ArrayList;

public final class SPCServerList extends g_2 {

    public ArrayList<SServerItem> list = null;
    /**
     * Shared by all instances, holding one default SServerItem added by the static block. It is
     * the value handed to the read at index 0.
     */
    static ArrayList<SServerItem> cache_list = new ArrayList();

    public SPCServerList() {
    }

    @Override
    public void readFrom(e_2 _ios) {
        this.list = (ArrayList) _ios.a((Object) cache_list, 0, false);
    }

    @Override
    public void writeTo(f_2 _oos) {
        if (this.list != null) {
            _oos.a(this.list, 0);
        }

    }

    public SPCServerList(ArrayList<SServerItem> list) {
        this.list = list;
    }

    static {
        SServerItem item = new SServerItem();
        cache_list.add(item);
    }
}
