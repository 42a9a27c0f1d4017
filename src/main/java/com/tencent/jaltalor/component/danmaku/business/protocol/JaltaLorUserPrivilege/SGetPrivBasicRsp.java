/*
 * Response message of five optional parts under tags 0 to 4: an SPrivBaseInfo, a list of
 * SMedalBaseInfo, an SUserPrivFansGuardianMedal, an SUserPrivNobleInfo and a second SPrivBaseInfo.
 * Static cache_ fields hold one sample object per part, shared by every instance, and readFrom
 * hands them to the JCE stream as type templates. writeTo emits only the parts that are not null,
 * so any subset can travel.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorUserPrivilege;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetPrivBasicRsp extends JceStruct {
    /**
     * This sample is built at its declaration, while the others are built in the static block
     * below; both run at class initialisation, before any readFrom.
     */
    static SPrivBaseInfo cache_priv_base = new SPrivBaseInfo();

    static ArrayList<SMedalBaseInfo> cache_used_medals = new ArrayList<SMedalBaseInfo>();

    static SUserPrivFansGuardianMedal cache_fans_guardian_medal;

    static SUserPrivNobleInfo cache_noble_info;

    static SPrivBaseInfo cache_priv_base_new;

    public SPrivBaseInfo priv_base = null;

    public ArrayList<SMedalBaseInfo> used_medals = null;

    public SUserPrivFansGuardianMedal fans_guardian_medal = null;

    public SUserPrivNobleInfo noble_info = null;

    public SPrivBaseInfo priv_base_new = null;

    public SGetPrivBasicRsp() {}

    static {
        // One default SMedalBaseInfo is added so the decoder knows the list's element type.
        SMedalBaseInfo tmp = new SMedalBaseInfo();

        cache_used_medals.add(tmp);
        cache_fans_guardian_medal = new SUserPrivFansGuardianMedal();
        cache_noble_info = new SUserPrivNobleInfo();
        // This is a separate sample from cache_priv_base even though both are SPrivBaseInfo; each
        // one serves its own tag, 0 or 4.
        cache_priv_base_new = new SPrivBaseInfo();
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Tags are read in order 0 to 4, matching writeTo; each part is optional, so a response
        // carrying only some of them still decodes.
        this.priv_base = (SPrivBaseInfo)jceInputStream.read(cache_priv_base, 0, false);
        this.used_medals = (ArrayList)jceInputStream.read((Object) cache_used_medals, 1, false);
        this.fans_guardian_medal = (SUserPrivFansGuardianMedal)jceInputStream.read(cache_fans_guardian_medal, 2, false);
        this.noble_info = (SUserPrivNobleInfo)jceInputStream.read(cache_noble_info, 3, false);
        this.priv_base_new = (SPrivBaseInfo)jceInputStream.read(cache_priv_base_new, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Each null part is skipped, leaving its tag absent from the output.
        if (this.priv_base != null) {
            jceOutputStream.write(this.priv_base, 0);
        }
        if (this.used_medals != null) {
            jceOutputStream.write(this.used_medals, 1);
        }
        if (this.fans_guardian_medal != null) {
            jceOutputStream.write(this.fans_guardian_medal, 2);
        }
        if (this.noble_info != null) {
            jceOutputStream.write(this.noble_info, 3);
        }
        if (this.priv_base_new != null) {
            jceOutputStream.write(this.priv_base_new, 4);
        }
    }

    public SGetPrivBasicRsp(SPrivBaseInfo trace_priv_base, ArrayList<SMedalBaseInfo> trace_used_medals, SUserPrivFansGuardianMedal trace_fans_guardian_medal, SUserPrivNobleInfo trace_noble_info, SPrivBaseInfo trace_priv_base_new) {
        this.priv_base = trace_priv_base;
        this.used_medals = trace_used_medals;
        this.fans_guardian_medal = trace_fans_guardian_medal;
        this.noble_info = trace_noble_info;
        this.priv_base_new = trace_priv_base_new;
    }
}
