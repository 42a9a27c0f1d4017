/*
 * JCE request carrying a list of pid strings at tag 0, written only when the list is non-null.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorBarrage;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetMsgCountReq extends JceStruct {
    public ArrayList<String> pid_list = null;

    public SGetMsgCountReq() {
    }

    @Override
    public void readFrom(JceInputStream input) {
        // The cache list holding one empty string tells the reader that the elements are strings.
        this.pid_list = (ArrayList)input.read((Object) cache_pid_list, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream output) {
        if (this.pid_list != null) {
            output.write(this.pid_list, 0);
        }

    }

    public SGetMsgCountReq(ArrayList<String> pid_list) {
        this.pid_list = pid_list;
    }

    static ArrayList<String> cache_pid_list;

    static {
        // Built once at class load, and used only as the type sample passed to readFrom.
        cache_pid_list = new ArrayList();
        String pid = "";
        cache_pid_list.add(pid);
    }
}
