package com.tencent.jaltalor.live.protocol.PenguinGame;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;
import java.util.ArrayList;

/**
 * Same layout as the request: one list under tag 0, skipped when null, and read with a one-element
 * static list as the first argument.
 */
public final class SGetConfVersionListRsp extends g_2 {
    static ArrayList<SConfVersionInfo> cache_update_verson_list;

    public ArrayList<SConfVersionInfo> update_verson_list = null;

    public SGetConfVersionListRsp() {
    }

    static {
        cache_update_verson_list = new ArrayList<>();
        cache_update_verson_list.add(new SConfVersionInfo());
    }

    @Override
    public void readFrom(e_2 input) {
        this.update_verson_list = (ArrayList) input.a((Object) cache_update_verson_list, 0, false);
    }

    @Override
    public void writeTo(f_2 output) {
        ArrayList<SConfVersionInfo> updates = this.update_verson_list;
        if (updates != null) {
            output.a(updates, 0);
        }
    }

    public SGetConfVersionListRsp(ArrayList<SConfVersionInfo> update_verson_list) {
        this.update_verson_list = update_verson_list;
    }
}
