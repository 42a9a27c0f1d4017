package com.tencent.jaltalor.live.protocol.JaltaLorUserPrivilege;

import androidx.annotation.i0;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

import java.util.ArrayList;

public final class SGetPrivListRsp extends g_2 {
    private static final long serialVersionUID = 0;
    /**
     * Shared one-element prototype list with a default SLevelPrivInfo. Every readFrom uses it, so
     * it must stay unchanged.
     */
    static ArrayList<SLevelPrivInfo> cache_priv_info_list;
    @i0
    public ArrayList<SLevelPrivInfo> priv_info_list;

    static {
        ArrayList<SLevelPrivInfo> list = new ArrayList<>();
        cache_priv_info_list = list;
        list.add(new SLevelPrivInfo());
    }

    public SGetPrivListRsp() {
        this.priv_info_list = null;
    }

    public void readFrom(e_2 input) {
        this.priv_info_list = (ArrayList) input.a((Object) cache_priv_info_list, 0, false);
    }

    public void writeTo(f_2 output) {
        ArrayList<SLevelPrivInfo> priv_info_list = this.priv_info_list;
        // A null list, the default, is not written.
        if (priv_info_list != null) {
            output.a(priv_info_list, 0);
        }
    }

    public SGetPrivListRsp(ArrayList<SLevelPrivInfo> priv_info_list) {
        this.priv_info_list = null;
        this.priv_info_list = priv_info_list;
    }
}
