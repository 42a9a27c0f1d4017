/*
 * Holds a key string and two int fields at tags 0, 1 and 2, all optional when reading.
 */
package com.tencent.qqlivebroadcast.component.protocol.bean;

import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

public final class DMRegistResultInfo extends JceStruct {
    public int wDisplay = 0;
    public int wOpened = 0;
    public String strDanMuKey = "";

    public DMRegistResultInfo() {
    }

    public DMRegistResultInfo(String strDanMuKey, int wOpened, int wDisplay) {
        this.strDanMuKey = strDanMuKey;
        this.wOpened = wOpened;
        this.wDisplay = wDisplay;
    }

    public void writeTo(JceOutputStream writer) {
        // A null key is left out of the payload rather than written, so the reader sees tag 0 as
        // absent.
        if (this.strDanMuKey != null) {
            writer.write(this.strDanMuKey, 0);
        }
        writer.write(this.wOpened, 1);
        writer.write(this.wDisplay, 2);
    }

    public void readFrom(JceInputStream reader) {
        this.strDanMuKey = reader.readString(0, false);
        // Absent int tags keep their current values, 0 for a new instance.
        this.wOpened = reader.read(this.wOpened, 1, false);
        this.wDisplay = reader.read(this.wDisplay, 2, false);
    }
}
