/*
 * Sends a list of ModifyNode entries as the only field, at tag 0, which readFrom requires.
 */
package com.tencent.qqlivebroadcast.component.protocol.broadcast;

import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.tencent.qqlivebroadcast.component.protocol.bean.ModifyNode;

import java.util.ArrayList;

public final class ModifyAccountRequest extends JceStruct {

    static ArrayList<ModifyNode> cache_vecModifyInfo;
    public ArrayList<ModifyNode> vecModifyInfo = null;

    static {
        // The list holds one ModifyNode so the reader knows the element type of tag 0; writeTo
        // never sends it.
        cache_vecModifyInfo = new ArrayList<ModifyNode>();
        ModifyNode modifyNode = new ModifyNode();
        cache_vecModifyInfo.add(modifyNode);
    }

    public ModifyAccountRequest() {
    }

    /**
     * Keeps a reference to the caller's list, so later changes to that list show up in what
     * writeTo sends.
     */
    public ModifyAccountRequest(ArrayList<ModifyNode> vecModifyInfo) {
        this.vecModifyInfo = vecModifyInfo;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.vecModifyInfo, 0);
    }

    public void readFrom(JceInputStream _is) {
        this.vecModifyInfo = (ArrayList<ModifyNode>) _is.read((Object) cache_vecModifyInfo, 0, true);
    }

}
