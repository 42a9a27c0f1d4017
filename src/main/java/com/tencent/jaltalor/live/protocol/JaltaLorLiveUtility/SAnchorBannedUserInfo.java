/*
 * Holds one banned-user record of six fields under tags 0 to 5 and serializes it with JCE. writeTo
 * emits the fields in tag order and readFrom reads them back by the same tags, so a new field
 * needs an unused tag in both methods.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SAnchorBannedUserInfo extends JceStruct {
    public long uid = 0L;
    public String nick_name = "";
    public int duration = 0;
    public String authorizer = "";
    public long create_time = 0L;
    public int banned_type = 0;

    public SAnchorBannedUserInfo() {
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // The primitive reads pass the current value as the fallback, so on a fresh instance an
        // absent duration or banned_type stays 0.
        this.uid = inputStream.read(this.uid, 0, false);
        this.nick_name = inputStream.readString(1, false);
        this.duration = inputStream.read(this.duration, 2, false);
        this.authorizer = inputStream.readString(3, false);
        this.create_time = inputStream.read(this.create_time, 4, false);
        this.banned_type = inputStream.read(this.banned_type, 5, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.uid, 0);
        // Only the two strings are guarded: a null nick_name or authorizer is skipped, while the
        // four numeric fields are written even when zero.
        if (null != this.nick_name) {
            outputStream.write(this.nick_name, 1);
        }

        outputStream.write(this.duration, 2);
        if (null != this.authorizer) {
            outputStream.write(this.authorizer, 3);
        }

        outputStream.write(this.create_time, 4);
        outputStream.write(this.banned_type, 5);
    }

    public SAnchorBannedUserInfo(long uid, String nick_name, int duration, String authorizer, long create_time, int banned_type) {
        this.uid = uid;
        this.nick_name = nick_name;
        this.duration = duration;
        this.authorizer = authorizer;
        this.create_time = create_time;
        this.banned_type = banned_type;
    }
}
