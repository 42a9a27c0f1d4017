package com.tencent.jaltalor.live.protocol.JaltaLorArea;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

import java.util.ArrayList;

public final class SGetRoleListRsp extends g_2 {

    public ArrayList<SRoleItem> list = null;
    /**
     * Shared by every instance and filled once by the static block with one default SRoleItem.
     * readFrom passes it at index 0.
     */
    static ArrayList<SRoleItem> cache_list = new ArrayList();

    public SGetRoleListRsp() {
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

    public SGetRoleListRsp(ArrayList<SRoleItem> list) {
        this.list = list;
    }

    static {
        SRoleItem item = new SRoleItem();
        cache_list.add(item);
    }
}
