/*
 * JCE message holding one optional list of strings at tag 0. readFrom and writeTo both use that
 * tag, and a null list is left out of the output entirely.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorBarrage;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SBarrageBWAction extends JceStruct {
    public ArrayList<String> action_list = null;

    public SBarrageBWAction() {
    }

    @Override
    public void readFrom(JceInputStream input) {
        // The static one-element prototype list tells the reader that the elements are strings,
        // and false marks tag 0 as optional.
        this.action_list = (ArrayList<String>) input.read((Object) cache_action_list, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream output) {
        if (this.action_list != null) {
            output.write(this.action_list, 0);
        }

    }

    public SBarrageBWAction(ArrayList<String> action_list) {
        this.action_list = action_list;
    }

    /**
     * Built once at class load and used only as a type sample by readFrom.
     */
    static ArrayList<String> cache_action_list;


    static {
        cache_action_list = new ArrayList();
        cache_action_list.add("");
    }

}
