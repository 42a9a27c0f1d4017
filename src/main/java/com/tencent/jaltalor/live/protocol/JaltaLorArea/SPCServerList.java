/*
 * Holds one optional list of SServerItem under JCE tag 0 and serves as the pc field of
 * SGetTotalAreaRsp.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorArea;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SPCServerList extends JceStruct {

    public ArrayList<SServerItem> list = null;
    static ArrayList<SServerItem> cache_list = new ArrayList();

    public SPCServerList() {
    }

    @Override
    public void readFrom(JceInputStream _ios) {
        this.list = (ArrayList) _ios.read((Object) cache_list, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream _oos) {
        // A null list is skipped, so tag 0 is absent.
        if (this.list != null) {
            _oos.write(this.list, 0);
        }

    }

    public SPCServerList(ArrayList<SServerItem> list) {
        this.list = list;
    }

    static {
        // One default SServerItem in the template gives the list reader its element type.
        SServerItem item = new SServerItem();
        cache_list.add(item);
    }
}
