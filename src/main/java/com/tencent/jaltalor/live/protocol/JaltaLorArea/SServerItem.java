/*
 * One server entry, a partition int and a name string under JCE tags 0 and 1, used as the element
 * type of every server list in SMobileServerInfo and SPCServerList.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorArea;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SServerItem extends JceStruct {

    public int partition = 0;
    public String name = "";

    public SServerItem() {
    }

    @Override
    public void readFrom(JceInputStream _ios) {
        this.partition = _ios.read(this.partition, 0, false);
        this.name = _ios.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream _oos) {
        _oos.write(this.partition, 0);
        // A null name is omitted, so only tag 0 appears in the output.
        if (this.name != null) {
            _oos.write(this.name, 1);
        }

    }

    public SServerItem(int partition, String name) {
        this.partition = partition;
        this.name = name;
    }
}
