package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorFansGuardian;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * Display material for one medal: id, description, level and six strings for big and small images
 * and effects.
 */
public final class SFansguardianMedalMaterialItem extends g_2 {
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
    public void readFrom(e_2 _os) {
        // Numbers 0 to 8 match writeTo one for one; the seven strings take numbers 1 to 7.
        this.medal_id = _os.a(this.medal_id,0,false);
        this.medal_desc = _os.b(1,false);
        this.big_bg_url = _os.b(2,false);
        this.big_dynamic_effect = _os.b(3,false);
        this.small_bg_url = _os.b(4,false);
        this.small_dynamic_effect = _os.b(5,false);
        this.big_tail_dynamic_effect = _os.b(6,false);
        this.small_tail_dynamic_effect = _os.b(7,false);
        this.medal_level = _os.a(this.medal_level,8,false);
    }

    @Override
    public void writeTo(f_2 _os) {
        _os.a(this.medal_id,0);
        // Each of the seven strings is left out when null; medal_id and medal_level are always
        // written.
        if(this.medal_desc != null) {
            _os.a(this.medal_desc,1);
        }
        if(this.big_bg_url != null) {
            _os.a(this.big_bg_url,2);
        }
        if(this.big_dynamic_effect != null) {
            _os.a(this.big_dynamic_effect,3);
        }
        if(this.small_bg_url != null) {
            _os.a(this.small_bg_url,4);
        }
        if(this.small_dynamic_effect != null) {
            _os.a(this.small_dynamic_effect,5);
        }
        if(this.big_tail_dynamic_effect != null) {
            _os.a(this.big_tail_dynamic_effect,6);
        }
        if(this.small_tail_dynamic_effect != null) {
            _os.a(this.small_tail_dynamic_effect,7);
        }
        _os.a(this.medal_level,8);
    }

    /**
     * Arguments follow field numbers 0 to 8 in order; all nine are stored as given, with no
     * copying.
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
