/*
 * Carries a pid string and a long anchor_id as a JCE struct, writing them under tags 0 and 1 in
 * writeTo and reading them from the same tags in readFrom, so the two methods must keep matching
 * tag numbers.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorNobleGuardian;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SNobleGuardianGetNumReq extends JceStruct {
    /**
     * Public constant naming the request's command; writeTo does not encode it.
     */
    public static final String WNS_COMMAND = "SNobleGuardianGetNum";
    private static final long serialVersionUID = 0L;
    @Nullable
    public String pid = "";
    public long anchor_id = 0L;

    public SNobleGuardianGetNumReq() {
    }

    public SNobleGuardianGetNumReq(String pid) {
        this.pid = pid;
    }

    public SNobleGuardianGetNumReq(String pid, long anchor_id) {
        this.pid = pid;
        this.anchor_id = anchor_id;
    }

    @Override
    public void readFrom(JceInputStream _os) {
        this.pid = _os.readString(0, false);
        // anchor_id passes its current value as the fallback for a missing tag 1, while pid is
        // reassigned from readString with no fallback.
        this.anchor_id = _os.read(this.anchor_id, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null pid is left out of the stream rather than written, whereas anchor_id is always
        // written.
        String value = this.pid;
        if (value != null) {
            _os.write(value, 0);
        }

        _os.write(this.anchor_id, 1);
    }
}
