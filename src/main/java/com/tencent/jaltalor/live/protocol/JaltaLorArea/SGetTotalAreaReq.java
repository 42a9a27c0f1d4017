/*
 * Request carrying a single game_id string under JCE tag 0.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorArea;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetTotalAreaReq extends JceStruct {

    public String game_id = "";

    public SGetTotalAreaReq() {
    }

    @Override
    public void readFrom(JceInputStream _ios) {
        this.game_id = _ios.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream _oos) {
        // A null game_id is omitted, leaving tag 0 absent from the output rather than writing an
        // empty string.
        if (this.game_id != null) {
            _oos.write(this.game_id, 0);
        }

    }

    public SGetTotalAreaReq(String game_id) {
        this.game_id = game_id;
    }
}
