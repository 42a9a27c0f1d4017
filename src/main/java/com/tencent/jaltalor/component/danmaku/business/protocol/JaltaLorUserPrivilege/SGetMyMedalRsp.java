/*
 * Response struct returning a list of SMedalBaseInfo records under JCE tag 0, omitted from the
 * output when the list is null.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorUserPrivilege;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetMyMedalRsp extends JceStruct {
    /**
     * Template shared by all instances: its single entry, added in the static block, gives the
     * decoder the element type for tag 0.
     */
    static ArrayList<SMedalBaseInfo> cache_my_medals = new ArrayList();
    public ArrayList<SMedalBaseInfo> my_medals = null;

    public SGetMyMedalRsp() {
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // When tag 0 is absent, my_medals comes back null rather than empty.
        this.my_medals = (ArrayList) inputStream.read((Object) cache_my_medals, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        if (this.my_medals != null) {
            outputStream.write(this.my_medals, 0);
        }

    }

    static {
        cache_my_medals.add(new SMedalBaseInfo());
    }

    public SGetMyMedalRsp(ArrayList<SMedalBaseInfo> my_medals) {
        this.my_medals = my_medals;
    }
}
