/*
 * Wraps a single program_id string as tag 0 of a request, with WNS_COMMAND giving the command name
 * kept alongside this type. readFrom and writeTo mirror each other on that one tag.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SLiveStartRemindReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    public final static String WNS_COMMAND = "SLiveStartRemind";

    @Nullable
    public String program_id = "";

    @Override
    public void readFrom(JceInputStream _ios) {
        program_id = _ios.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // When program_id is null, nothing is written and the message has no fields.
        if (null != program_id) {
            _os.write(program_id, 0);
        }
    }



    public SLiveStartRemindReq() {
    }



    public SLiveStartRemindReq(
        String program_id
    ) {
        this.program_id = program_id;
    }
}
