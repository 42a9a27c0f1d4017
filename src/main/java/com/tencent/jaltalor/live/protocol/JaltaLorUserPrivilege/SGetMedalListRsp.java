/*
 * Response struct holding an optional list of SUserMedalDetail at tag 0, decoded through a static
 * prototype list.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorUserPrivilege;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetMedalListRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Prototype passed to the reader so it knows tag 0 is a list of SUserMedalDetail. It is shared
     * by every instance.
     */
    static ArrayList<SUserMedalDetail> cache_medal_list;
    @Nullable
    public ArrayList<SUserMedalDetail> medal_list;

    static {
        // One empty element is added because the reader takes the element type from the
        // prototype's contents, and an empty list would give it none.
        ArrayList<SUserMedalDetail> list = new ArrayList<>();
        cache_medal_list = list;
        list.add(new SUserMedalDetail());
    }

    public SGetMedalListRsp() {
        this.medal_list = null;
    }

    public void readFrom(JceInputStream input) {
        this.medal_list = (ArrayList) input.read((Object) cache_medal_list, 0, false);
    }

    public void writeTo(JceOutputStream output) {
        ArrayList<SUserMedalDetail> medal_list = this.medal_list;
        // A null list leaves tag 0 out of the output entirely.
        if (medal_list != null) {
            output.write(medal_list, 0);
        }
    }

    public SGetMedalListRsp(ArrayList<SUserMedalDetail> medal_list) {
        this.medal_list = null;
        this.medal_list = medal_list;
    }
}
