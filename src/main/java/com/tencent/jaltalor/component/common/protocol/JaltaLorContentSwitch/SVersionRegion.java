/*
 * Pair of strings, begin at JCE tag 0 and end at tag 1, used as the element type of the preline
 * list in SSwitchInfo. Each is written only when non-null, so either bound can be absent from the
 * encoding.
 */
package com.tencent.jaltalor.component.common.protocol.JaltaLorContentSwitch;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SVersionRegion
        extends JceStruct {
    public String begin = "";
    public String end = "";

    public SVersionRegion() {
    }

    public SVersionRegion(String begin, String end) {
        this.begin = begin;
        this.end = end;
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // Tags are read in ascending order, matching the order writeTo emits them.
        this.begin = inputStream.readString(0, false);
        this.end = inputStream.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        if (this.begin != null) {
            outputStream.write(this.begin, 0);
        }
        if (this.end != null) {
            outputStream.write(this.end, 1);
        }
    }
}
