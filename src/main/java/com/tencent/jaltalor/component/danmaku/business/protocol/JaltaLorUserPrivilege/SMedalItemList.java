/*
 * Holds a list of SMedalItem entries under JCE tag 0, encoding and decoding it as a single field.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorUserPrivilege;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SMedalItemList extends JceStruct {
    static ArrayList<SMedalItem> cache_medal_list = new ArrayList<>();
    public ArrayList<SMedalItem> medal_list = null;

    static {
        // The one placeholder item gives the reader the element type for the list at tag 0;
        // without it the list decoder has no template to build entries from.
        SMedalItem item = new SMedalItem();
        cache_medal_list.add(item);
    }

    public SMedalItemList() {
    }

    @Override
    public void readFrom(JceInputStream protocolReader) {
        this.medal_list = (ArrayList) protocolReader.read((Object) cache_medal_list, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream protocolWriter) {
        ArrayList<SMedalItem> medal_list = this.medal_list;
        // A null list is skipped entirely, which differs from writing an empty list.
        if (medal_list != null) {
            protocolWriter.write(medal_list, 0);
        }
    }

    public SMedalItemList(ArrayList<SMedalItem> medal_list) {
        this.medal_list = medal_list;
    }
}
