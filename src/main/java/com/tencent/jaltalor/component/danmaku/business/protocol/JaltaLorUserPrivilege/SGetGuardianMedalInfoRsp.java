/*
 * Response struct gathering several privilege records for a user, under tags 0 to 5: a base info
 * struct, a list of medals, a fans guardian medal, noble info, an integer status and a second base
 * info struct. The static cache_ fields are shared by every instance and serve only as type
 * templates that readFrom hands to the decoder. The static block finishes setting them up during
 * class initialization, before any instance can be read. writeTo leaves out every null object
 * field, while the status at tag 4 is always written.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorUserPrivilege;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetGuardianMedalInfoRsp extends JceStruct {
    static SPrivBaseInfo cache_priv_base = new SPrivBaseInfo();
    /**
     * Template list: the decoder takes the element type of used_medals from its single entry,
     * which the static block adds.
     */
    static ArrayList<SMedalBaseInfo> cache_used_medals = new ArrayList();
    static SUserPrivFansGuardianMedal cache_fans_guardian_medal;
    static SUserPrivNobleInfo cache_noble_info;
    static SPrivBaseInfo cache_priv_base_new;
    public SPrivBaseInfo priv_base = null;
    public ArrayList<SMedalBaseInfo> used_medals = null;
    public SUserPrivFansGuardianMedal fans_guardian_medal = null;
    public SUserPrivNobleInfo noble_info = null;
    public int guardian_medal_status = 0;
    public SPrivBaseInfo priv_base_new = null;

    public SGetGuardianMedalInfoRsp() {
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // A missing optional struct tag is not an error; the decoder returns null for it. These
        // object fields can therefore be null after reading and need a check before use.
        this.priv_base = (SPrivBaseInfo) inputStream.read(cache_priv_base, 0, false);
        this.used_medals = (ArrayList) inputStream.read((Object) cache_used_medals, 1, false);
        this.fans_guardian_medal = (SUserPrivFansGuardianMedal) inputStream.read(cache_fans_guardian_medal, 2, false);
        this.noble_info = (SUserPrivNobleInfo) inputStream.read(cache_noble_info, 3, false);
        this.guardian_medal_status = inputStream.read(this.guardian_medal_status, 4, false);
        this.priv_base_new = (SPrivBaseInfo) inputStream.read(cache_priv_base_new, 5, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        if (this.priv_base != null) {
            outputStream.write(this.priv_base, 0);
        }

        if (this.used_medals != null) {
            outputStream.write(this.used_medals, 1);
        }

        if (this.fans_guardian_medal != null) {
            outputStream.write(this.fans_guardian_medal, 2);
        }

        if (this.noble_info != null) {
            outputStream.write(this.noble_info, 3);
        }

        outputStream.write(this.guardian_medal_status, 4);
        if (this.priv_base_new != null) {
            outputStream.write(this.priv_base_new, 5);
        }

    }

    static {
        // Runs after the field initializers above, so cache_used_medals already exists here. The
        // other templates are created in this block, and all of them must be set before the first
        // readFrom.
        cache_used_medals.add(new SMedalBaseInfo());
        cache_fans_guardian_medal = new SUserPrivFansGuardianMedal();
        cache_noble_info = new SUserPrivNobleInfo();
        cache_priv_base_new = new SPrivBaseInfo();
    }

    public SGetGuardianMedalInfoRsp(SPrivBaseInfo priv_base, ArrayList<SMedalBaseInfo> used_medals, SUserPrivFansGuardianMedal fans_guardian_medal, SUserPrivNobleInfo noble_info, int guardian_medal_status, SPrivBaseInfo priv_base_new) {
        this.priv_base = priv_base;
        this.used_medals = used_medals;
        this.fans_guardian_medal = fans_guardian_medal;
        this.noble_info = noble_info;
        this.guardian_medal_status = guardian_medal_status;
        this.priv_base_new = priv_base_new;
    }
}
