/*
 * Two int values, ios defaulting to 0 and android to 1, serialized under JCE tags 0 and 1.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorArea;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SPlatInfo extends JceStruct {

    public int ios = 0;
    public int android = 1;

    public SPlatInfo() {
    }

    @Override
    public void readFrom(JceInputStream _ios) {
        // The defaults 0 and 1 survive a read in which the matching tag is missing, because each
        // current value is passed as the fallback.
        this.ios = _ios.read(this.ios, 0, false);
        this.android = _ios.read(this.android, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _oos) {
        _oos.write(this.ios, 0);
        _oos.write(this.android, 1);
    }

    public SPlatInfo(int ios, int android) {
        this.ios = ios;
        this.android = android;
    }
}
