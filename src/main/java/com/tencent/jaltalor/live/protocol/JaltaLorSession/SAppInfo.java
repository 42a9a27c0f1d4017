/*
 * Describes the calling app and device as a JCE struct with eleven fields, one for each numeric
 * tag from 0 to 10. writeTo emits the fields in ascending tag order. It always writes the three
 * numeric fields and skips any string or map that is null. readFrom reads the same tags back in
 * the same order, treating every one as optional. The static map built in the static initializer
 * is handed to the decoder for tag 3 so it knows the key and value types of ext_info.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorSession;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SAppInfo extends JceStruct {
    private static final long serialVersionUID = 0L;
    public long version_code = 0L;
    /**
     * Written at tag 1 when non-null; setting it to null drops tag 1 from the output, while an
     * empty string is still written.
     */
    @Nullable
    public String version_name = "";
    public int platform = 0;
    /**
     * Starts null, unlike the string fields, so a freshly built instance writes no tag 3 until a
     * map is assigned.
     */
    @Nullable
    public Map<String, String> ext_info = null;
    @Nullable
    public String imei = "";
    public int terminal_type = 0;
    @Nullable
    public String egame_id = "";
    @Nullable
    public String channel = "";
    @Nullable
    public String idfa = "";
    @Nullable
    public String mac = "";
    @Nullable
    public String pvid = "";

    public SAppInfo() {
    }

    /**
     * Each constructor sets the first n fields in declaration order and leaves the rest at their
     * initializers. For example, new SAppInfo(5L, "x", 2) keeps ext_info null, so writeTo omits
     * tag 3 but still writes an empty imei at tag 4.
     */
    public SAppInfo(long version_code) {
        this.version_code = version_code;
    }

    public SAppInfo(long version_code, String version_name) {
        this.version_code = version_code;
        this.version_name = version_name;
    }

    public SAppInfo(long version_code, String version_name, int platform) {
        this.version_code = version_code;
        this.version_name = version_name;
        this.platform = platform;
    }

    public SAppInfo(long version_code, String version_name, int platform, Map<String, String> ext_info) {
        this.version_code = version_code;
        this.version_name = version_name;
        this.platform = platform;
        this.ext_info = ext_info;
    }

    public SAppInfo(long version_code, String version_name, int platform, Map<String, String> ext_info, String imei) {
        this.version_code = version_code;
        this.version_name = version_name;
        this.platform = platform;
        this.ext_info = ext_info;
        this.imei = imei;
    }

    public SAppInfo(long version_code, String version_name, int platform, Map<String, String> ext_info, String imei, int terminal_type) {
        this.version_code = version_code;
        this.version_name = version_name;
        this.platform = platform;
        this.ext_info = ext_info;
        this.imei = imei;
        this.terminal_type = terminal_type;
    }

    public SAppInfo(long version_code, String version_name, int platform, Map<String, String> ext_info, String imei, int terminal_type, String egame_id) {
        this.version_code = version_code;
        this.version_name = version_name;
        this.platform = platform;
        this.ext_info = ext_info;
        this.imei = imei;
        this.terminal_type = terminal_type;
        this.egame_id = egame_id;
    }

    public SAppInfo(long version_code, String version_name, int platform, Map<String, String> ext_info, String imei, int terminal_type, String egame_id, String channel) {
        this.version_code = version_code;
        this.version_name = version_name;
        this.platform = platform;
        this.ext_info = ext_info;
        this.imei = imei;
        this.terminal_type = terminal_type;
        this.egame_id = egame_id;
        this.channel = channel;
    }

    public SAppInfo(long version_code, String version_name, int platform, Map<String, String> ext_info, String imei, int terminal_type, String egame_id, String channel, String idfa) {
        this.version_code = version_code;
        this.version_name = version_name;
        this.platform = platform;
        this.ext_info = ext_info;
        this.imei = imei;
        this.terminal_type = terminal_type;
        this.egame_id = egame_id;
        this.channel = channel;
        this.idfa = idfa;
    }

    public SAppInfo(long version_code, String version_name, int platform, Map<String, String> ext_info, String imei, int terminal_type, String egame_id, String channel, String idfa, String mac) {
        this.version_code = version_code;
        this.version_name = version_name;
        this.platform = platform;
        this.ext_info = ext_info;
        this.imei = imei;
        this.terminal_type = terminal_type;
        this.egame_id = egame_id;
        this.channel = channel;
        this.idfa = idfa;
        this.mac = mac;
    }

    public SAppInfo(long version_code, String version_name, int platform, Map<String, String> ext_info, String imei, int terminal_type, String egame_id, String channel, String idfa, String mac, String pvid) {
        this.version_code = version_code;
        this.version_name = version_name;
        this.platform = platform;
        this.ext_info = ext_info;
        this.imei = imei;
        this.terminal_type = terminal_type;
        this.egame_id = egame_id;
        this.channel = channel;
        this.idfa = idfa;
        this.mac = mac;
        this.pvid = pvid;
    }

    /**
     * Reads tags 0 to 10 in the same ascending order writeTo uses, each marked not required.
     * Numeric reads pass the current value as the default, so a missing tag leaves that field
     * unchanged. readString takes no default, so a missing string becomes whatever the library
     * returns for an absent tag rather than the field's initializer.
     */
    public void readFrom(JceInputStream _ix) {
        this.version_code = _ix.read(this.version_code, 0, false);
        this.version_name = _ix.readString(1, false);
        this.platform = _ix.read(this.platform, 2, false);
        // cacheExtInfo is only a type template: its single empty-string entry tells the decoder
        // the map holds String keys and values. The cast to Object selects the read overload that
        // takes Object, which is why the result must be cast back to Map.
        this.ext_info = (Map<String, String>) _ix.read((Object) cacheExtInfo, 3, false);
        this.imei = _ix.readString(4, false);
        this.terminal_type = _ix.read(this.terminal_type, 5, false);
        this.egame_id = _ix.readString(6, false);
        this.channel = _ix.readString(7, false);
        this.idfa = _ix.readString(8, false);
        this.mac = _ix.readString(9, false);
        this.pvid = _ix.readString(10, false);
    }

    static {
        // sample entry that serves as the key/value type template when decoding the map
        (cacheExtInfo = new HashMap<>()).put("", "");
        cacheTerminalType = 0;
    }

    /**
     * Primitive fields are always written, even when zero, while a null reference field is skipped
     * so its tag is absent. For example, with imei set to null, the output carries tags 0 to 3 and
     * then 5 to 10. The tags must stay equal to those in readFrom.
     */
    public void writeTo(JceOutputStream _ox) {
        _ox.write(this.version_code, 0);
        if (null != this.version_name) {
            _ox.write(this.version_name, 1);
        }
        _ox.write(this.platform, 2);
        if (null != this.ext_info) {
            _ox.write(this.ext_info, 3);
        }
        if (null != this.imei) {
            _ox.write(this.imei, 4);
        }
        _ox.write(this.terminal_type, 5);
        if (null != this.egame_id) {
            _ox.write(this.egame_id, 6);
        }
        if (null != this.channel) {
            _ox.write(this.channel, 7);
        }
        if (null != this.idfa) {
            _ox.write(this.idfa, 8);
        }
        if (null != this.mac) {
            _ox.write(this.mac, 9);
        }
        if (null != this.pvid) {
            _ox.write(this.pvid, 10);
        }
    }

    /**
     * Declared after the static block that assigns it and given no initializer of its own, so the
     * template set there stays. An initializer added here would run later in textual order and
     * replace it.
     */
    static Map<String, String> cacheExtInfo;
    static int cacheTerminalType;
}
