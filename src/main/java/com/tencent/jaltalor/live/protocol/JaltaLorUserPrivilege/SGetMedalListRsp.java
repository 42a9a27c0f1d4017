package com.tencent.jaltalor.live.protocol.JaltaLorUserPrivilege;

import androidx.annotation.i0;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

import java.util.ArrayList;

public final class SGetMedalListRsp extends g_2 {
    private static final long serialVersionUID = 0;
    /**
     * Shared prototype holding one default SUserMedalDetail. It is passed to every readFrom, so it
     * must not be changed.
     */
    static ArrayList<SUserMedalDetail> cache_medal_list;
    @i0
    public ArrayList<SUserMedalDetail> medal_list;

    static {
        ArrayList<SUserMedalDetail> list = new ArrayList<>();
        cache_medal_list = list;
        list.add(new SUserMedalDetail());
    }

    public SGetMedalListRsp() {
        // Null until read or set, and writeTo then skips the list.
        this.medal_list = null;
    }

    public void readFrom(e_2 input) {
        this.medal_list = (ArrayList) input.a((Object) cache_medal_list, 0, false);
    }

    public void writeTo(f_2 output) {
        ArrayList<SUserMedalDetail> medal_list = this.medal_list;
        if (medal_list != null) {
            output.a(medal_list, 0);
        }
    }

    public SGetMedalListRsp(ArrayList<SUserMedalDetail> medal_list) {
        this.medal_list = null;
        this.medal_list = medal_list;
    }
}
