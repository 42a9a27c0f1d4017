/*
 * Request holding one list of SConfVersionInfo as JCE tag 0; readFrom uses the static one-element
 * list as the element type template, and writeTo sends nothing when the list is null.
 */
package com.tencent.jaltalor.live.protocol.PenguinGame;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import java.util.ArrayList;

public final class SGetConfVersionListReq extends JceStruct {
    static ArrayList<SConfVersionInfo> cache_verson_list;

    public ArrayList<SConfVersionInfo> verson_list = null;

    public SGetConfVersionListReq() {
    }

    static {
        // The empty SConfVersionInfo inside is a prototype for decoding, shared by all instances,
        // and writeTo sends verson_list rather than this list.
        cache_verson_list = new ArrayList<>();
        cache_verson_list.add(new SConfVersionInfo());
    }

    @Override
    public void readFrom(JceInputStream input) {
        this.verson_list = (ArrayList) input.read((Object) cache_verson_list, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream output) {
        ArrayList<SConfVersionInfo> versions = this.verson_list;
        if (versions != null) {
            output.write(versions, 0);
        }
    }

    public SGetConfVersionListReq(ArrayList<SConfVersionInfo> verson_list) {
        this.verson_list = verson_list;
    }
}
