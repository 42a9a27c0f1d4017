/*
 * Response message holding a list of SLevelPrivInfo under JCE tag 0; it is decoded with a static
 * one-element sample list and written only when not null.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorUserPrivilege;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetPrivListRsp extends JceStruct {
    static ArrayList<SLevelPrivInfo> cache_priv_info_list = new ArrayList<SLevelPrivInfo>();

    public ArrayList<SLevelPrivInfo> priv_info_list = null;

    public SGetPrivListRsp() {}

    static {
        // The default SLevelPrivInfo in the sample list serves only to tell the decoder the
        // element type.
        SLevelPrivInfo tmp = new SLevelPrivInfo();

        cache_priv_info_list.add(tmp);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.priv_info_list = (ArrayList)jceInputStream.read((Object) cache_priv_info_list, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null list leaves tag 0 out of the encoding.
        if (this.priv_info_list != null) {
            jceOutputStream.write(this.priv_info_list, 0);
        }
    }

    public SGetPrivListRsp(ArrayList<SLevelPrivInfo> trace_priv_info_list) {
        this.priv_info_list = trace_priv_info_list;
    }
}
