/*
 * Request message of a long uid (tag 0), an int flag (tag 1) and a list of integer levels (tag 2),
 * encoded in the JCE tagged format.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorUserPrivilege;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetPrivPageReq extends JceStruct {
    static ArrayList<Integer> cache_level_list = new ArrayList<Integer>();

    public long uid = 0;

    public int priv_flag = 0;

    public ArrayList<Integer> level_list = null;

    public SGetPrivPageReq() {}

    static {
        // A single Integer 0 marks the list's element type for decoding; it is a shared template,
        // not a default value.
        cache_level_list.add(Integer.valueOf(0));
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.uid = jceInputStream.read(this.uid, 0, false);
        this.priv_flag = jceInputStream.read(this.priv_flag, 1, false);
        // The list comes last, after the two primitives, in ascending tag order to match writeTo.
        this.level_list = (ArrayList)jceInputStream.read((Object) cache_level_list, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.uid, 0);
        jceOutputStream.write(this.priv_flag, 1);
        // Only the list can be null, so only it is guarded; a null list means tag 2 is absent.
        if (this.level_list != null) {
            jceOutputStream.write(this.level_list, 2);
        }
    }

    public SGetPrivPageReq(long trace_uid, int trace_priv_flag, ArrayList<Integer> trace_level_list) {
        this.uid = trace_uid;
        this.priv_flag = trace_priv_flag;
        this.level_list = trace_level_list;
    }
}
