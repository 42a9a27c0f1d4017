/*
 * Carries a room's fans-guardian open-status reply as a JCE struct. readFrom decodes nine optional
 * fields by tags 0 to 8, and writeTo encodes them under the same tags, so both methods and the
 * peer's schema must keep the same tag-to-field mapping. Static cache_ objects serve as type
 * templates when the nested medal and the list of longs are decoded. The int and long fields are
 * always written; reference fields that are null are left out of the output.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorFansGuardian;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import com.tencent.qgame.component.danmaku.business.protocol.JaltaLorFansGuardian.SFansGuardianMedal;

/**
 * 房间粉丝团开通状态信息
 **/
public final class SFansGuardianOpenStatusRsp extends JceStruct {
    public int is_open = 0;

    public int opened_count = 0;

    public SFansGuardianMedal medal = null;

    public String name = "";

    public int anchor_has_privilege = 0;

    public String nick_name = "";

    public String face_url = "";

    public long today_score = 0;

    public ArrayList<Long> level_boundary = null;

    public SFansGuardianOpenStatusRsp() {
    }

    static int cache_is_open;
    /**
     * Templates handed to the reader so it knows which struct type to build for tag 2 and which
     * list element type to expect for tag 8.
     */
    static SFansGuardianMedal cache_medal = new SFansGuardianMedal();
    static int cache_anchor_has_privilege = 0;
    static ArrayList<Long> cache_level_boundary = new ArrayList<Long>();

    static {
        // A list template needs one sample element for the reader to infer the element type, and
        // 0L marks the items as Long.
        cache_level_boundary.add(0L);
    }

    @Override
    public void readFrom(JceInputStream _os) {
        // Each primitive read passes the current field as its fallback, so a missing optional tag
        // keeps the value the object already had, which is 0 on a fresh instance.
        this.is_open = _os.read(this.is_open,0,false);
        this.opened_count = _os.read(this.opened_count,1,false);
        this.medal = (SFansGuardianMedal) _os.read(cache_medal,2,false);
        this.name = _os.readString(3,false);
        this.anchor_has_privilege = _os.read(this.anchor_has_privilege,4,false);
        this.nick_name = _os.readString(5,false);
        this.face_url = _os.readString(6,false);
        this.today_score = _os.read(this.today_score,7,false);
        // The generic read returns Object, so the decoded list is cast back to ArrayList<Long>.
        this.level_boundary = (ArrayList<Long>) _os.read((Object) cache_level_boundary,8,false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.is_open,0);
        _os.write(this.opened_count,1);
        // Null references are skipped, so tag 2 is absent on the wire and the receiving side falls
        // back to its own default for it.
        if(this.medal != null) {
            _os.write(this.medal,2);
        }
        if(this.name != null) {
            _os.write(this.name,3);
        }
        _os.write(this.anchor_has_privilege,4);
        if(this.nick_name != null) {
            _os.write(this.nick_name,5);
        }
        if(this.face_url != null) {
            _os.write(this.face_url,6);
        }
        _os.write(this.today_score,7);
        if(this.level_boundary != null) {
            _os.write(this.level_boundary,8);
        }
    }

    public SFansGuardianOpenStatusRsp(int is_open, int opened_count, SFansGuardianMedal medal, String name, int anchor_has_privilege, String nick_name, String face_url, long today_score, ArrayList<Long> level_boundary) {
        this.is_open = is_open;
        this.opened_count = opened_count;
        this.medal = medal;
        this.name = name;
        this.anchor_has_privilege = anchor_has_privilege;
        this.nick_name = nick_name;
        this.face_url = face_url;
        this.today_score = today_score;
        this.level_boundary = level_boundary;
    }
}
