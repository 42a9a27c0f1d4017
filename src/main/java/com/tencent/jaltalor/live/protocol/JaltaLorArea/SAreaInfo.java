/*
 * Four int values, one per qq/weixin and ios/android pair, serialized under JCE tags 0 to 3, each
 * defaulting to -1.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorArea;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SAreaInfo extends JceStruct {

    /**
     * The -1 default survives a read where the tag is missing, because readFrom passes the current
     * value as the fallback.
     */
    public int qq_ios = -1;
    public int qq_android = -1;
    public int weixin_ios = -1;
    public int weixin_android = -1;

    public SAreaInfo() {
    }

    @Override
    public void readFrom(JceInputStream _ios) {
        this.qq_ios = _ios.read(this.qq_ios, 0, false);
        this.qq_android = _ios.read(this.qq_android, 1, false);
        this.weixin_ios = _ios.read(this.weixin_ios, 2, false);
        this.weixin_android = _ios.read(this.weixin_android, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream _oos) {
        // Tag numbers here must equal those in readFrom, and all four ints are written even when
        // still -1.
        _oos.write(this.qq_ios, 0);
        _oos.write(this.qq_android, 1);
        _oos.write(this.weixin_ios, 2);
        _oos.write(this.weixin_android, 3);
    }

    public SAreaInfo(int qq_ios, int qq_android, int weixin_ios, int weixin_android) {
        this.qq_ios = qq_ios;
        this.qq_android = qq_android;
        this.weixin_ios = weixin_ios;
        this.weixin_android = weixin_android;
    }
}
