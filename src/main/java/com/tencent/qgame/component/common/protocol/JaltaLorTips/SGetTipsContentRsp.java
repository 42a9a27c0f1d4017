/*
 * Answers a tips request with a result code, an error message, a version and a list of
 * STipsContent, under tags 0 to 3, each read with the required flag set.
 */
package com.tencent.qgame.component.common.protocol.JaltaLorTips;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetTipsContentRsp extends JceStruct {
    /**
     * Static sample list shared by all instances; readFrom passes it to input.read for tag 3.
     */
    static ArrayList<STipsContent> cache_contentList = new ArrayList();
    public ArrayList<STipsContent> contentList = null;
    public String errmsg = "";
    public int ret = 0;
    public long version = 0;

    // Template element used to deserialize the content list
    static {
        cache_contentList.add(new STipsContent());
    }

    public SGetTipsContentRsp() {}

    public SGetTipsContentRsp(int ret, String errmsg, long version, ArrayList<STipsContent> contentList) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.version = version;
        this.contentList = contentList;
    }

    @Override
    public void readFrom(JceInputStream input) {
        this.ret = input.read(this.ret, 0, true);
        this.errmsg = input.readString(1, true);
        this.version = input.read(this.version, 2, true);
        this.contentList = (ArrayList) input.read((Object) cache_contentList, 3, true);
    }

    @Override
    public void writeTo(JceOutputStream output) {
        output.write(this.ret, 0);
        // writeTo passes errmsg and contentList as they are, with no null checks; contentList
        // starts null, so a default-built response hands null to output.write.
        output.write(this.errmsg, 1);
        output.write(this.version, 2);
        output.write(this.contentList, 3);
    }
}
