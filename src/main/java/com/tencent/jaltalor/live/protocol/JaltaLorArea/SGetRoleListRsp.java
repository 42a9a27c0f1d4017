/*
 * Response holding a list of SRoleItem under JCE tag 0; a static one-element list tells the reader
 * what element type to decode.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorArea;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetRoleListRsp extends JceStruct {

    public ArrayList<SRoleItem> list = null;
    /**
     * Template list, not data: readFrom passes it so the library can build SRoleItem elements, and
     * it is shared by every instance.
     */
    static ArrayList<SRoleItem> cache_list = new ArrayList();

    public SGetRoleListRsp() {
    }

    @Override
    public void readFrom(JceInputStream _ios) {
        this.list = (ArrayList) _ios.read((Object) cache_list, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream _oos) {
        if (this.list != null) {
            _oos.write(this.list, 0);
        }

    }

    public SGetRoleListRsp(ArrayList<SRoleItem> list) {
        this.list = list;
    }

    static {
        SRoleItem item = new SRoleItem();
        cache_list.add(item);
    }
}
