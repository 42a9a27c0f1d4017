package com.tencent.jaltalor.live.protocol.JaltaLorBarrage;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

import java.util.ArrayList;

public final class SGetMsgCountReq extends g_2 {
    public ArrayList<String> pid_list = null;

    public SGetMsgCountReq() {
    }

    @Override
    public void readFrom(e_2 input) {
        this.pid_list = (ArrayList)input.a((Object) cache_pid_list, 0, false);
    }

    /**
     * A null pid_list writes nothing at all, while an empty list is still written.
     */
    @Override
    public void writeTo(f_2 output) {
        if (this.pid_list != null) {
            output.a(this.pid_list, 0);
        }

    }

    public SGetMsgCountReq(ArrayList<String> pid_list) {
        this.pid_list = pid_list;
    }

    static ArrayList<String> cache_pid_list;

    static {
        // A shared placeholder list with one empty pid, reused by every read.
        cache_pid_list = new ArrayList();
        String pid = "";
        cache_pid_list.add(pid);
    }
}
