/*
 * Response with the same shape as SGetConfVersionListReq, one SConfVersionInfo list at JCE tag 0,
 * here named update_verson_list and backed by its own static template. readFrom decodes tag 0 into
 * it and writeTo skips it when null.
 */
package com.tencent.jaltalor.live.protocol.PenguinGame;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import java.util.ArrayList;

public final class SGetConfVersionListRsp extends JceStruct {
    static ArrayList<SConfVersionInfo> cache_update_verson_list;

    public ArrayList<SConfVersionInfo> update_verson_list = null;

    public SGetConfVersionListRsp() {
    }

    static {
        cache_update_verson_list = new ArrayList<>();
        cache_update_verson_list.add(new SConfVersionInfo());
    }

    @Override
    public void readFrom(JceInputStream input) {
        // The raw ArrayList cast is unchecked, and the elements are typed only by the template's
        // SConfVersionInfo entry.
        this.update_verson_list = (ArrayList) input.read((Object) cache_update_verson_list, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream output) {
        ArrayList<SConfVersionInfo> updates = this.update_verson_list;
        if (updates != null) {
            output.write(updates, 0);
        }
    }

    public SGetConfVersionListRsp(ArrayList<SConfVersionInfo> update_verson_list) {
        this.update_verson_list = update_verson_list;
    }
}
