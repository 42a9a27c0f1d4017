package com.tencent.jaltalor.live.protocol.JaltaLorGuessMng;

import androidx.annotation.i0;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

import java.util.ArrayList;

public final class SSetAutoGuessConfReq extends g_2 {
    @i0
    public String appid = "";
    public boolean auto_flag = false;
    @i0
    public ArrayList<Integer> question_templ_id = null;

    /**
     * Public request name kept beside the message; SGetAutoGuessConfReq declares its own.
     */
    public static final String WNS_COMMAND = "SSetAutoGuessConf";
    private static final long serialVersionUID = 0L;

    public SSetAutoGuessConfReq() {
    }

    public SSetAutoGuessConfReq(String appid) {
        this.appid = appid;
    }

    public SSetAutoGuessConfReq(String appid, boolean auto_flag) {
        this.appid = appid;
        this.auto_flag = auto_flag;
    }


    public SSetAutoGuessConfReq(String appid, boolean auto_flag, ArrayList<Integer> question_templ_id) {
        this.appid = appid;
        this.auto_flag = auto_flag;
        this.question_templ_id = question_templ_id;
    }

    @Override
    public void readFrom(e_2 _ois) {
        this.appid = _ois.b(0, false);
        this.auto_flag = _ois.a(auto_flag, 1, false);
        this.question_templ_id = (ArrayList<Integer>) _ois.a((Object) cache_question_templ_id, 2, false);
    }

    @Override
    public void writeTo(f_2 _oos) {
        // Tags 0, 1 and 2 match those in readFrom; only appid and question_templ_id can be
        // skipped, never auto_flag.
        if (null != this.appid) {
            _oos.a(this.appid, 0);
        }
        _oos.a(this.auto_flag, 1);
        if (null != this.question_templ_id) {
            _oos.a(this.question_templ_id, 2);
        }
    }

    /**
     * Shared static list with one Integer, 0, passed on each read of tag 2. Changes to it reach
     * every instance.
     */
    static ArrayList<Integer> cache_question_templ_id = new ArrayList<Integer>();

    static {
        cache_question_templ_id.add(0);
    }

}
