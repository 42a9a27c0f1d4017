/*
 * Response struct holding an optional list of SLevelPrivInfo at tag 0, decoded through a static
 * prototype list.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorUserPrivilege;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetPrivListRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Prototype given to the reader so it knows tag 0 is a list of SLevelPrivInfo. One instance is
     * shared by every object of this class.
     */
    static ArrayList<SLevelPrivInfo> cache_priv_info_list;
    @Nullable
    public ArrayList<SLevelPrivInfo> priv_info_list;

    static {
        // The single empty element lets the reader infer the element type. An empty prototype
        // would carry no type to decode into.
        ArrayList<SLevelPrivInfo> list = new ArrayList<>();
        cache_priv_info_list = list;
        list.add(new SLevelPrivInfo());
    }

    public SGetPrivListRsp() {
        this.priv_info_list = null;
    }

    public void readFrom(JceInputStream input) {
        this.priv_info_list = (ArrayList) input.read((Object) cache_priv_info_list, 0, false);
    }

    public void writeTo(JceOutputStream output) {
        ArrayList<SLevelPrivInfo> priv_info_list = this.priv_info_list;
        // A null list leaves tag 0 out of the output instead of writing an empty list.
        if (priv_info_list != null) {
            output.write(priv_info_list, 0);
        }
    }

    public SGetPrivListRsp(ArrayList<SLevelPrivInfo> priv_info_list) {
        this.priv_info_list = null;
        this.priv_info_list = priv_info_list;
    }
}
