/*
 * Describes one entry of the fans-guardian ranking as a JCE struct with six optional fields under
 * tags 0 to 5. readFrom and writeTo walk the fields in the same tag order, and
 * SFansGuardianRankRsp decodes lists of this type. Numeric fields are always encoded, while null
 * strings and a null medal are omitted.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorFansGuardian;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.qgame.component.danmaku.business.protocol.JaltaLorFansGuardian.SFansGuardianMedal;

public final class SFansGuardianRankItem extends JceStruct {
    public long uid = 0;

    public String face = "";

    public long score = 0;

    public String nick = "";

    public int online = 0;

    public SFansGuardianMedal wore_medal = null;

    public SFansGuardianRankItem() {
    }

    /**
     * Template that tells the reader to decode tag 5 as a SFansGuardianMedal.
     */
    static SFansGuardianMedal cache_wore_medal = new SFansGuardianMedal();

    @Override
    public void readFrom(JceInputStream _os) {
        // The current value is the fallback, so an absent tag leaves uid at 0 on a new item.
        this.uid = _os.read(this.uid,0,false);
        this.face = _os.readString(1,false);
        this.score = _os.read(this.score,2,false);
        this.nick = _os.readString(3,false);
        this.online = _os.read(this.online,4,false);
        this.wore_medal = (SFansGuardianMedal) _os.read(cache_wore_medal,5,false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.uid,0);
        // A null face is not written, so tag 1 is simply missing from the output.
        if(this.face != null) {
            _os.write(this.face,1);
        }
        _os.write(this.score,2);
        if(this.nick != null) {
            _os.write(this.nick,3);
        }
        _os.write(this.online,4);
        if(this.wore_medal != null) {
            _os.write(this.wore_medal,5);
        }
    }

    public SFansGuardianRankItem(long uid, String face, long score, String nick, int online, SFansGuardianMedal wore_medal) {
        this.uid = uid;
        this.face = face;
        this.score = score;
        this.nick = nick;
        this.online = online;
        this.wore_medal = wore_medal;
    }
}
