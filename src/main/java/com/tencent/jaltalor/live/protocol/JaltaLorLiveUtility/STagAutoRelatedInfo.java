/*
 * Wraps a single appid string bound to JCE tag 0, which readFrom reads and writeTo writes back
 * under that same tag.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class STagAutoRelatedInfo extends JceStruct {

    private static final long serialVersionUID = 0L;

    @Nullable
    public String appid = "";


    public STagAutoRelatedInfo() {
    }

    @Override
    public void readFrom(JceInputStream input) {
        this.appid = input.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream output) {
        String value = this.appid;
        // A null appid is skipped rather than written, so the encoding then has no tag 0, unlike
        // the empty-string default, which is written.
        if (value != null) {
            output.write(value, 0);
        }
    }

    public STagAutoRelatedInfo(String appid) {
        this.appid = appid;
    }
}
