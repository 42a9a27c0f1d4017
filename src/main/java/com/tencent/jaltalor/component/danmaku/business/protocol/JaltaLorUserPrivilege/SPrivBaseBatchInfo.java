/*
 * Bundles a level record, a list of used medals, noble info and a second level record into one JCE
 * struct at tags 0 to 3. readFrom decodes each tag with a matching static prototype, and writeTo
 * emits only the members that are not null, so any of the four may be absent after a round trip.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorUserPrivilege;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SPrivBaseBatchInfo extends JceStruct {
    /**
     * Static prototypes shared by all instances: two SPrivBaseInfo templates for tags 0 and 3, a
     * one-element list for tag 1 and a noble template for tag 2.
     */
    static SPrivBaseInfo cache_priv_base = new SPrivBaseInfo();
    static ArrayList<SMedalBaseInfo> cache_used_medals = new ArrayList<>();
    static SUserPrivNobleInfo cache_noble_info;
    static SPrivBaseInfo cache_priv_base_new;
    public SUserPrivNobleInfo noble_info = null;
    public SPrivBaseInfo priv_base = null;
    public SPrivBaseInfo priv_base_new = null;
    public ArrayList<SMedalBaseInfo> used_medals = null;

    static {
        // The sample medal gives the list decoder its element type; the remaining templates are
        // built here rather than where they are declared.
        SMedalBaseInfo medalBaseInfo = new SMedalBaseInfo();
        cache_used_medals.add(medalBaseInfo);
        cache_noble_info = new SUserPrivNobleInfo();
        cache_priv_base_new = new SPrivBaseInfo();
    }

    public SPrivBaseBatchInfo() {
    }

    @Override
    public void readFrom(JceInputStream protocolReader) {
        this.priv_base = (SPrivBaseInfo) protocolReader.read(cache_priv_base, 0, false);
        this.used_medals = (ArrayList) protocolReader.read((Object) cache_used_medals, 1, false);
        this.noble_info = (SUserPrivNobleInfo) protocolReader.read(cache_noble_info, 2, false);
        // Tag 3 uses the same struct type as tag 0, but through its own prototype field.
        this.priv_base_new = (SPrivBaseInfo) protocolReader.read(cache_priv_base_new, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream protocolWriter) {
        SPrivBaseInfo priv_base = this.priv_base;
        if (priv_base != null) {
            protocolWriter.write(priv_base, 0);
        }
        ArrayList<SMedalBaseInfo> used_medals = this.used_medals;
        if (used_medals != null) {
            protocolWriter.write(used_medals, 1);
        }
        SUserPrivNobleInfo noble_info = this.noble_info;
        if (noble_info != null) {
            protocolWriter.write(noble_info, 2);
        }
        SPrivBaseInfo priv_base_new = this.priv_base_new;
        if (priv_base_new != null) {
            protocolWriter.write(priv_base_new, 3);
        }
    }

    public SPrivBaseBatchInfo(SPrivBaseInfo priv_base, ArrayList<SMedalBaseInfo> used_medals, SUserPrivNobleInfo noble_info, SPrivBaseInfo priv_base_new) {
        this.priv_base = priv_base;
        this.used_medals = used_medals;
        this.noble_info = noble_info;
        this.priv_base_new = priv_base_new;
    }
}
