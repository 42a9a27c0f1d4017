/*
 * Wraps a single int under JCE tag 0 that writeTo writes even when it is 0; readFrom reads it as
 * optional, so a missing tag keeps the current value.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorGame;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SChangeBindInfoRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int empty;

    public SChangeBindInfoRsp() {
        this.empty = 0;
    }

    @Override
    public void readFrom(JceInputStream _os) {
        this.empty = _os.read(this.empty, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.empty, 0);
    }

    /**
     * Resets to 0 and then stores the given value, matching the other structs' constructor
     * pattern.
     */
    public SChangeBindInfoRsp(int empty) {
        this.empty = 0;
        this.empty = empty;
    }
}
