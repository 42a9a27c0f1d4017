/*
 * Switch record of seven fields mapped to JCE tags 0 through 6, and nested at tag 0 of the
 * get-current response and the update request. readFrom and writeTo visit the tags in the same
 * order. Reference fields are left out of the output when null, while verify_stat and platform are
 * always written.
 */
package com.tencent.jaltalor.component.common.protocol.JaltaLorContentSwitch;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SSwitchInfo
        extends JceStruct {
    static ArrayList<String> cache_uid_list = new ArrayList();
    static ArrayList<SVersionRegion> cache_preline;

    static {
        // Each template list gets one sample element so the stream knows the element type when
        // decoding tags 1 and 4: SVersionRegion for preline and String for uid_list.
        cache_preline = new ArrayList();
        cache_preline.add(new SVersionRegion());
        cache_uid_list.add("");
    }

    public String appid = "";
    public String channel = "";
    public String online = "";
    /**
     * Defaults to 2. Because readFrom passes the current value as the fallback, a message without
     * tag 5 leaves platform at 2 on a fresh instance.
     */
    public int platform = 2;
    public ArrayList<SVersionRegion> preline = null;
    public ArrayList<String> uid_list = null;
    public int verify_stat = 0;

    public SSwitchInfo() {
    }

    /**
     * Constructor arguments run in tag order 0 to 6 (online first, channel last), not in the order
     * the fields are declared.
     */
    public SSwitchInfo(String online, ArrayList<SVersionRegion> preline, int verify_stat, String appid, ArrayList<String> uid_list, int platform, String channel) {
        this.online = online;
        this.preline = preline;
        this.verify_stat = verify_stat;
        this.appid = appid;
        this.uid_list = uid_list;
        this.platform = platform;
        this.channel = channel;
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        this.online = inputStream.readString(0, false);
        // The element type for tag 1 comes from the template list, so preline decodes into
        // SVersionRegion entries. The cast to ArrayList is unchecked.
        this.preline = ((ArrayList) inputStream.read((Object) cache_preline, 1, false));
        this.verify_stat = inputStream.read(this.verify_stat, 2, false);
        this.appid = inputStream.readString(3, false);
        this.uid_list = ((ArrayList) inputStream.read((Object) cache_uid_list, 4, false));
        this.platform = inputStream.read(this.platform, 5, false);
        this.channel = inputStream.readString(6, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        if (this.online != null) {
            outputStream.write(this.online, 0);
        }
        if (this.preline != null) {
            outputStream.write(this.preline, 1);
        }
        // verify_stat has no null check because it is a primitive, so tag 2 is present in every
        // encoding, even when its value is 0.
        outputStream.write(this.verify_stat, 2);
        if (this.appid != null) {
            outputStream.write(this.appid, 3);
        }
        if (this.uid_list != null) {
            outputStream.write(this.uid_list, 4);
        }
        outputStream.write(this.platform, 5);
        if (this.channel != null) {
            outputStream.write(this.channel, 6);
        }
    }
}
