/*
 * Response struct returning a list of SLevelPrivInfo entries under JCE tag 0, written only when
 * the list is non-null.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorUserPrivilege;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetNewPrivListRsp extends JceStruct {
    /**
     * Shared type template: the entry added in the static block tells the decoder to build
     * SLevelPrivInfo elements.
     */
    static ArrayList<SLevelPrivInfo> cache_priv_info_list = new ArrayList();
    public ArrayList<SLevelPrivInfo> priv_info_list = null;

    public SGetNewPrivListRsp() {
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // A message without tag 0 leaves priv_info_list null, so callers must check it before use.
        this.priv_info_list = (ArrayList)inputStream.read((Object) cache_priv_info_list, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        if (this.priv_info_list != null) {
            outputStream.write(this.priv_info_list, 0);
        }

    }

    static {
        cache_priv_info_list.add(new SLevelPrivInfo());
    }

    public SGetNewPrivListRsp(ArrayList<SLevelPrivInfo> priv_info_list) {
        this.priv_info_list = priv_info_list;
    }
}
