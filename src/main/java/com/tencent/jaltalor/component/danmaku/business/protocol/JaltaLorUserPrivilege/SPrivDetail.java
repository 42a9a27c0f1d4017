/*
 * Describes a privilege entry with title, description, picture, lock flag and a list of SExtraInfo
 * records as a JCE struct at tags 0 to 4. The three strings and the list are written only when
 * non-null, while the lock flag is always written.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorUserPrivilege;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SPrivDetail extends JceStruct {
    static ArrayList<SExtraInfo> cache_extra_list = new ArrayList<>();
    public ArrayList<SExtraInfo> extra_list = null;
    public int lock_flag = 0;
    public String pic_url = "";
    public String priv_desc = "";
    public String title = "";

    static {
        // A single placeholder SExtraInfo gives the reader the element type for the list at tag 4.
        SExtraInfo extraInfo = new SExtraInfo();
        cache_extra_list.add(extraInfo);
    }

    public SPrivDetail() {
    }

    @Override
    public void readFrom(JceInputStream protocolReader) {
        // Tags are read in ascending order matching writeTo, independent of the order in which the
        // fields are declared.
        this.title = protocolReader.readString(0, false);
        this.priv_desc = protocolReader.readString(1, false);
        this.pic_url = protocolReader.readString(2, false);
        this.lock_flag = protocolReader.read(this.lock_flag, 3, false);
        this.extra_list = (ArrayList) protocolReader.read((Object) cache_extra_list, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream protocolWriter) {
        String title = this.title;
        if (title != null) {
            protocolWriter.write(title, 0);
        }
        String priv_desc = this.priv_desc;
        if (priv_desc != null) {
            protocolWriter.write(priv_desc, 1);
        }
        String pic_url = this.pic_url;
        if (pic_url != null) {
            protocolWriter.write(pic_url, 2);
        }
        // lock_flag sits between the strings and the list, at tag 3, in both directions.
        protocolWriter.write(this.lock_flag, 3);
        ArrayList<SExtraInfo> extra_list = this.extra_list;
        if (extra_list != null) {
            protocolWriter.write(extra_list, 4);
        }
    }

    public SPrivDetail(String title, String priv_desc, String pic_url, int lock_flag, ArrayList<SExtraInfo> extra_list) {
        this.title = title;
        this.priv_desc = priv_desc;
        this.pic_url = pic_url;
        this.lock_flag = lock_flag;
        this.extra_list = extra_list;
    }
}
