/*
 * Response message of an int level (tag 0), a list of SLevelPrivInfo (tag 1) and a map from int to
 * lists of SPrivDetail (tag 2). Two static blocks build the shared samples that readFrom hands to
 * the JCE stream so it knows the nested types. writeTo omits whichever collection is null.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorUserPrivilege;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class SGetPrivPageRsp extends JceStruct {
    static ArrayList<SLevelPrivInfo> cache_priv_info_list = new ArrayList<SLevelPrivInfo>();

    static Map<Integer, ArrayList<SPrivDetail>> cache_priv_detail_list;

    public int cur_level = 0;

    public ArrayList<SLevelPrivInfo> priv_info_list = null;

    public Map<Integer, ArrayList<SPrivDetail>> priv_detail_list = null;

    public SGetPrivPageRsp() {}

    static {
        cache_priv_info_list.add(new SLevelPrivInfo());
    }

    static {
        // The map sample nests one level deeper: key 0 maps to a list holding one default
        // SPrivDetail, which fixes the key, list and element types in one object.
        cache_priv_detail_list = new HashMap<Integer, ArrayList<SPrivDetail>>();
        ArrayList<SPrivDetail> list = new ArrayList<SPrivDetail>();
        SPrivDetail tmp = new SPrivDetail();
        list.add(tmp);
        cache_priv_detail_list.put(Integer.valueOf(0), list);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.cur_level = jceInputStream.read(this.cur_level, 0, false);
        this.priv_info_list = (ArrayList)jceInputStream.read((Object) cache_priv_info_list, 1, false);
        this.priv_detail_list = (Map)jceInputStream.read((Object) cache_priv_detail_list, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // cur_level is always written; the two collections are written only when set.
        jceOutputStream.write(this.cur_level, 0);
        if (this.priv_info_list != null) {
            jceOutputStream.write(this.priv_info_list, 1);
        }
        if (this.priv_detail_list != null) {
            jceOutputStream.write(this.priv_detail_list, 2);
        }
    }

    public SGetPrivPageRsp(int trace_cur_level, ArrayList<SLevelPrivInfo> trace_priv_info_list, Map<Integer, ArrayList<SPrivDetail>> trace_priv_detail_list) {
        this.cur_level = trace_cur_level;
        this.priv_info_list = trace_priv_info_list;
        this.priv_detail_list = trace_priv_detail_list;
    }
}
