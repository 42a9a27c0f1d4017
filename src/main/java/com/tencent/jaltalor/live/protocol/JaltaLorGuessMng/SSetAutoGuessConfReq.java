/*
 * Request body for the command named by WNS_COMMAND: an optional string at JCE tag 0, a boolean at
 * tag 1 and an optional integer list at tag 2. writeTo skips the string or the list when either is
 * null, and readFrom decodes the list using the shared static prototype.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorGuessMng;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SSetAutoGuessConfReq extends JceStruct {
    @Nullable
    public String appid = "";
    public boolean auto_flag = false;
    @Nullable
    public ArrayList<Integer> question_templ_id = null;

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
    public void readFrom(JceInputStream _ois) {
        this.appid = _ois.readString(0, false);
        // auto_flag supplies its current value as the default, so a missing tag 1 leaves it false
        // on a new object.
        this.auto_flag = _ois.read(auto_flag, 1, false);
        this.question_templ_id = (ArrayList<Integer>) _ois.read((Object) cache_question_templ_id, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream _oos) {
        if (null != this.appid) {
            _oos.write(this.appid, 0);
        }
        _oos.write(this.auto_flag, 1);
        if (null != this.question_templ_id) {
            _oos.write(this.question_templ_id, 2);
        }
    }

    static ArrayList<Integer> cache_question_templ_id = new ArrayList<Integer>();

    static {
        // One Integer element gives the decoder an element type to build when reading tag 2.
        cache_question_templ_id.add(0);
    }

}
