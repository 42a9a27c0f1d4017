/*
 * Carries one fans guardian medal entry as a JceStruct of six fields on tags 0 to 5, with readFrom
 * and writeTo using identical tag numbers in ascending order.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorUserPrivilege;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SUserPrivFansGuardianMedal extends JceStruct {

    public long anchord_id = 0;
    public String name = "";
    public int level = 0;
    public int is_wore = 0;
    public long cur_value = 0;
    public int medal_id = 0;

    public SUserPrivFansGuardianMedal() {

    }

    public SUserPrivFansGuardianMedal(long anchord_id, String name, int level, int is_wore, long cur_value, int medal_id) {
        this.anchord_id = anchord_id;
        this.name = name;
        this.level = level;
        this.is_wore = is_wore;
        this.cur_value = cur_value;
        this.medal_id = medal_id;
    }

    @Override
    public void readFrom(JceInputStream in) {
        // No tag is required; primitive fields pass their current value as the fallback, so
        // reading into a reused instance can keep old values where a tag is absent.
        this.anchord_id = in.read(this.anchord_id, 0, false);
        this.name = in.readString(1, false);
        this.level = in.read(this.level, 2, false);
        this.is_wore = in.read(this.is_wore, 3, false);
        this.cur_value = in.read(this.cur_value, 4, false);
        this.medal_id = in.read(this.medal_id, 5, false);
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.anchord_id, 0);
        // name is the only field skipped when null, leaving tag 1 absent from the output.
        if (this.name != null) {
            out.write(this.name, 1);
        }

        out.write(this.level, 2);
        out.write(this.is_wore, 3);
        out.write(this.cur_value, 4);
        out.write(this.medal_id, 5);
    }
}
