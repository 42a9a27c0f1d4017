/*
 * Bundles a text, a picture address and an integer flag as a JCE struct under tags 0, 1 and 2.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorUserPrivilege;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SExtraInfo extends JceStruct {
    public String desc = "";
    public String pic_url = "";
    public int lock_flag = 0;

    public SExtraInfo() {
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        this.desc = inputStream.readString(0, false);
        this.pic_url = inputStream.readString(1, false);
        this.lock_flag = inputStream.read(this.lock_flag, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        // Null strings are left out of the output. lock_flag at tag 2 is always written, so a
        // decoder can count on it even when both strings are missing.
        if (this.desc != null) {
            outputStream.write(this.desc, 0);
        }

        if (this.pic_url != null) {
            outputStream.write(this.pic_url, 1);
        }

        outputStream.write(this.lock_flag, 2);
    }

    public SExtraInfo(String desc, String pic_url, int lock_flag) {
        this.desc = desc;
        this.pic_url = pic_url;
        this.lock_flag = lock_flag;
    }
}
