/*
 * Response message wrapping one nested SHomePageInfo at tag 0. writeTo omits it when it is null,
 * and readFrom decodes it using the static cache instance as its template.
 */
package com.tencent.jaltalor.live.protocol.PenguinGame;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetHomePageInfoRsp extends JceStruct {
    /**
     * Created when the class loads so it is ready for the first readFrom; it is passed to the
     * stream only as the template for tag 0.
     */
    static SHomePageInfo cache_homepage_info = new SHomePageInfo();
    public SHomePageInfo homepage_info = null;

    public SGetHomePageInfoRsp() {
    }

    public SGetHomePageInfoRsp(SHomePageInfo homepage_info) {
        this.homepage_info = homepage_info;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.homepage_info = (SHomePageInfo) jceInputStream.read(cache_homepage_info, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        SHomePageInfo homepage_info = this.homepage_info;
        if (homepage_info != null) {
            jceOutputStream.write(homepage_info, 0);
        }
    }
}
