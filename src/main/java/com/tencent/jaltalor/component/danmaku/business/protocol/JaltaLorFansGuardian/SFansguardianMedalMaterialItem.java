/*
 * Describes one medal material entry as a JCE struct with nine optional fields. Two ints sit at
 * tags 0 and 8, with seven strings under tags 1 to 7 between them. readFrom and writeTo visit the
 * tags in the same ascending order, and SFansguardianMedalMaterialRsp decodes lists of this type.
 * The ints are always written; a null string is left out, so the receiving side falls back to its
 * own default for that tag.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorFansGuardian;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SFansguardianMedalMaterialItem extends JceStruct {
    public int medal_id = 0;

    public String medal_desc = "";

    public String big_bg_url = "";

    public String big_dynamic_effect = "";

    public String small_bg_url = "";

    public String small_dynamic_effect = "";

    public String big_tail_dynamic_effect = "";

    public String small_tail_dynamic_effect = "";

    public int medal_level = 0;

    public SFansguardianMedalMaterialItem() {
    }

    @Override
    public void readFrom(JceInputStream _os) {
        // medal_id falls back to its current value, 0 for a new instance, when tag 0 is absent.
        this.medal_id = _os.read(this.medal_id,0,false);
        this.medal_desc = _os.readString(1,false);
        this.big_bg_url = _os.readString(2,false);
        this.big_dynamic_effect = _os.readString(3,false);
        this.small_bg_url = _os.readString(4,false);
        this.small_dynamic_effect = _os.readString(5,false);
        this.big_tail_dynamic_effect = _os.readString(6,false);
        this.small_tail_dynamic_effect = _os.readString(7,false);
        this.medal_level = _os.read(this.medal_level,8,false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.medal_id,0);
        // Each string tag is guarded separately. If only small_bg_url is null, tags 1 to 3 and 5
        // to 7 are still written and only tag 4 is missing.
        if(this.medal_desc != null) {
            _os.write(this.medal_desc,1);
        }
        if(this.big_bg_url != null) {
            _os.write(this.big_bg_url,2);
        }
        if(this.big_dynamic_effect != null) {
            _os.write(this.big_dynamic_effect,3);
        }
        if(this.small_bg_url != null) {
            _os.write(this.small_bg_url,4);
        }
        if(this.small_dynamic_effect != null) {
            _os.write(this.small_dynamic_effect,5);
        }
        if(this.big_tail_dynamic_effect != null) {
            _os.write(this.big_tail_dynamic_effect,6);
        }
        if(this.small_tail_dynamic_effect != null) {
            _os.write(this.small_tail_dynamic_effect,7);
        }
        // medal_level is written last under tag 8, after all the strings, matching the position
        // where readFrom reads it.
        _os.write(this.medal_level,8);
    }

    /**
     * Strings are assigned as given, so passing null here makes writeTo omit the matching tag.
     */
    public SFansguardianMedalMaterialItem(int medal_id, String medal_desc, String big_bg_url, String big_dynamic_effect, String small_bg_url, String small_dynamic_effect, String big_tail_dynamic_effect, String small_tail_dynamic_effect, int medal_level) {
        this.medal_id = medal_id;
        this.medal_desc = medal_desc;
        this.big_bg_url = big_bg_url;
        this.big_dynamic_effect = big_dynamic_effect;
        this.small_bg_url = small_bg_url;
        this.small_dynamic_effect = small_dynamic_effect;
        this.big_tail_dynamic_effect = big_tail_dynamic_effect;
        this.small_tail_dynamic_effect = small_tail_dynamic_effect;
        this.medal_level = medal_level;
    }
}
