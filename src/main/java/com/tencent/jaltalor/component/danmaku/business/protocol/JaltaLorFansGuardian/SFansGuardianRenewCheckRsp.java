/*
 * Wraps a single optional string under tag 0 as the renew-check reply. Both readFrom and writeTo
 * act on that tag only while the field is non-null, and a new instance starts with the field set
 * to "".
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorFansGuardian;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public class SFansGuardianRenewCheckRsp extends JceStruct {
    public String empty = "";

    public SFansGuardianRenewCheckRsp() {
    }

    @Override
    public void readFrom(JceInputStream _os) {
        if(this.empty != null) {
            this.empty = _os.readString(0,false);
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // When empty is null, nothing is written and the struct encodes to zero fields.
        if(this.empty != null) {
            _os.write(this.empty,0);
        }
    }

    public SFansGuardianRenewCheckRsp(String empty) {
        this.empty = empty;
    }
}
