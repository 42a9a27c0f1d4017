/*
 * Holds one admin record of four fields (a uid, a nick name, an authorizer string and a create
 * time) and converts it to and from the JCE tagged binary format. readFrom and writeTo use the
 * same tags 0 to 3, so a record written by one instance reads back into another with the same
 * values.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SAnchorAdminInfo extends JceStruct {
    public long uid = 0L;
    public String nick_name = "";
    public String authorizer = "";
    public long create_time = 0L;

    public SAnchorAdminInfo() {
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // Every read is optional, and the two long reads pass the current field as the fallback,
        // so a missing tag leaves the default 0.
        this.uid = inputStream.read(this.uid, 0, false);
        this.nick_name = inputStream.readString(1, false);
        this.authorizer = inputStream.readString(2, false);
        this.create_time = inputStream.read(this.create_time, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.uid, 0);
        // Only the strings are guarded, so a null nick_name or authorizer drops its tag, while the
        // longs at tags 0 and 3 are always written.
        if (null != this.nick_name) {
            outputStream.write(this.nick_name, 1);
        }

        if (null != this.authorizer) {
            outputStream.write(this.authorizer, 2);
        }

        outputStream.write(this.create_time, 3);
    }

    public SAnchorAdminInfo(long uid, String nick_name, String authorizer, long create_time) {
        this.uid = uid;
        this.nick_name = nick_name;
        this.authorizer = authorizer;
        this.create_time = create_time;
    }
}
