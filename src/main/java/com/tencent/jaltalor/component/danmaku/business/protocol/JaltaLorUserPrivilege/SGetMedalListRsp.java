/*
 * Response struct with one list of SUserMedalDetail entries under JCE tag 0, written only when the
 * list is non-null.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorUserPrivilege;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetMedalListRsp extends JceStruct {
    /**
     * Shared type template for decoding: the static block adds its single entry so the decoder
     * knows to build SUserMedalDetail elements.
     */
    static ArrayList<SUserMedalDetail> cache_medal_list = new ArrayList();
    public ArrayList<SUserMedalDetail> medal_list = null;

    public SGetMedalListRsp() {
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // An absent tag 0 yields null here, not an empty list.
        this.medal_list = (ArrayList) inputStream.read((Object) cache_medal_list, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        if (this.medal_list != null) {
            outputStream.write(this.medal_list, 0);
        }

    }

    static {
        cache_medal_list.add(new SUserMedalDetail());
    }

    public SGetMedalListRsp(ArrayList<SUserMedalDetail> medal_list) {
        this.medal_list = medal_list;
    }
}
