/*
 * Response struct holding a list of SPrivDetail records under JCE tag 0. The list is written only
 * when it is non-null.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorUserPrivilege;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetLevelPrivPageRsp extends JceStruct {
    /**
     * Shared template list whose one entry, added in the static block, tells the decoder which
     * element type to build for tag 0.
     */
    static ArrayList<SPrivDetail> cache_priv_detail_list = new ArrayList();
    public ArrayList<SPrivDetail> priv_detail_list = null;

    public SGetLevelPrivPageRsp() {
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // If tag 0 is missing, the decoder returns null rather than a list, so callers need a null
        // check before iterating.
        this.priv_detail_list = (ArrayList)inputStream.read((Object) cache_priv_detail_list, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        if (this.priv_detail_list != null) {
            outputStream.write(this.priv_detail_list, 0);
        }

    }

    static {
        cache_priv_detail_list.add(new SPrivDetail());
    }

    public SGetLevelPrivPageRsp(ArrayList<SPrivDetail> priv_detail_list) {
        this.priv_detail_list = priv_detail_list;
    }
}
