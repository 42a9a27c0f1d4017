/*
 * Carries one int, grap, at JCE tag 0 of a response. writeTo always emits it, and readFrom hands
 * the reader the current value as the default for that tag, which is 300 after the no-arg
 * constructor.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SUpdateAnchorLocationRsp extends JceStruct {

    private static final long serialVersionUID = 0L;

    public int grap;

    public SUpdateAnchorLocationRsp() {
        this.grap = 300;
    }

    @Override
    public void readFrom(JceInputStream input) {
        this.grap = input.read(this.grap, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream output) {
        output.write(this.grap, 0);
    }

    public SUpdateAnchorLocationRsp(int grap) {
        this.grap = grap;
    }
}
