/*
 * Wraps a list of strings sent as a single JCE tag 0, written only when the list is non-null and
 * read back from the same tag.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorPstreamConfig;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetAnchorGuidanceConfigReq extends JceStruct {
    public ArrayList<String> appid_list = null;
    /**
     * Static prototype shared by every instance and handed to the reader as a type sample; the
     * static block seeds it with one String for that purpose.
     */
    static ArrayList<String> cache_appid_list = new ArrayList<>();

    public SGetAnchorGuidanceConfigReq() {
    }

    public SGetAnchorGuidanceConfigReq(ArrayList<String> appid_list) {
        this.appid_list = appid_list;
    }

    static {
        cache_appid_list.add("");
    }

    @Override
    public void readFrom(JceInputStream _os) {
        // The decoded object comes back untyped and is cast to ArrayList; with no fallback,
        // appid_list takes whatever the reader yields.
        this.appid_list = (ArrayList) _os.read((Object) cache_appid_list, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        ArrayList<String> value = this.appid_list;
        if (value != null) {
            _os.write(value, 0);
        }

    }
}
