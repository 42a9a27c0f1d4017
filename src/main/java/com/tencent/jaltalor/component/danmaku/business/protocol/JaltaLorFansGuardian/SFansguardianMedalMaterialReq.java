/*
 * Requests medal material with the client's last_update_ts as a long under tag 0, which is always
 * written, including when it is 0.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorFansGuardian;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SFansguardianMedalMaterialReq extends JceStruct {
    public long last_update_ts = 0;

    public SFansguardianMedalMaterialReq() {
    }

    @Override
    public void readFrom(JceInputStream _os) {
        this.last_update_ts = _os.read(this.last_update_ts,0,false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A primitive, so tag 0 is present even on a default-constructed request.
        _os.write(this.last_update_ts,0);
    }

    public SFansguardianMedalMaterialReq(long last_update_ts) {
        this.last_update_ts = last_update_ts;
    }
}
