/*
 * JCE response struct with a result code, a product code, a state tag, a message and an int flag
 * at tags 0 to 4, in the order they are declared.
 */
package com.tencent.qgame.component.common.protocol.PenguinGame;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SQueryDWKInfoRsp extends JceStruct {
    public int result = 0;

    public int product = 0;

    public String statetag = "";

    public String message = "";

    public int is_mian_liu = 0;

    public SQueryDWKInfoRsp() {
    }

    @Override
    public void readFrom(JceInputStream input) {
        // Every tag is optional on read. Ints pass their current value in as the fallback, so a
        // missing int in a fresh instance stays 0.
        this.result = input.read(this.result, 0, false);
        this.product = input.read(this.product, 1, false);
        this.statetag = input.readString(2, false);
        this.message = input.readString(3, false);
        this.is_mian_liu = input.read(this.is_mian_liu, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream output) {
        // Ints are always written. statetag and message are written only when non-null, so a null
        // string drops its tag from the output.
        output.write(this.result, 0);
        output.write(this.product, 1);
        if (this.statetag != null) {
            output.write(this.statetag, 2);
        }
        if (this.message != null) {
            output.write(this.message, 3);
        }
        output.write(this.is_mian_liu, 4);
    }

    public SQueryDWKInfoRsp(int result, int product, String statetag, String message, int is_mian_liu) {
        this.result = result;
        this.product = product;
        this.statetag = statetag;
        this.message = message;
        this.is_mian_liu = is_mian_liu;
    }
}
