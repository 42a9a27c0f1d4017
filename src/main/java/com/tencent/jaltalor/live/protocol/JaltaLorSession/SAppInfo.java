package com.tencent.jaltalor.live.protocol.JaltaLorSession;

import androidx.annotation.i0;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

import java.util.HashMap;
import java.util.Map;

/**
 * Message holding the app fields; writeTo and readFrom use the same number, 0 to 10 in declaration
 * order, for each field.
 */
public final class SAppInfo extends g_2 {
    private static final long serialVersionUID = 0L;
    public long version_code = 0L;
    @i0
    public String version_name = "";
    public int platform = 0;
    @i0
    public Map<String, String> ext_info = null;
    @i0
    public String imei = "";
    public int terminal_type = 0;
    @i0
    public String egame_id = "";
    @i0
    public String channel = "";
    @i0
    public String idfa = "";
    @i0
    public String mac = "";
    @i0
    public String pvid = "";

    /**
     * Each constructor sets the leading fields in declaration order and leaves the rest at their
     * initializers. Passing null for a String or the map makes writeTo skip that field.
     */
    public SAppInfo() {
    }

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
     * Assigns every field from the input by number. These numbers must stay equal to those in
     * writeTo, or a value written as one field comes back as another.
     */
    public void readFrom(e_2 _ix) {
        this.version_code = _ix.a(this.version_code, 0, false);
        this.version_name = _ix.b(1, false);
        this.platform = _ix.a(this.platform, 2, false);
        // The static cacheExtInfo is passed for number 3. The cast to Map<String, String> is
        // unchecked, so a wrong element type surfaces only when entries are used.
        this.ext_info = (Map<String, String>) _ix.a((Object) cacheExtInfo, 3, false);
        this.imei = _ix.b(4, false);
        this.terminal_type = _ix.a(this.terminal_type, 5, false);
        this.egame_id = _ix.b(6, false);
        this.channel = _ix.b(7, false);
        this.idfa = _ix.b(8, false);
        this.mac = _ix.b(9, false);
        this.pvid = _ix.b(10, false);
    }

    static {
        // sample entry that serves as the key/value type template when decoding the map
        (cacheExtInfo = new HashMap<>()).put("", "");
        cacheTerminalType = 0;
    }

    /**
     * Numeric fields are always written, even at 0. String and map fields are written only when
     * non-null, so "" is written but null is not.
     */
    public void writeTo(f_2 _ox) {
        _ox.a(this.version_code, 0);
        if (null != this.version_name) {
            _ox.a(this.version_name, 1);
        }
        _ox.a(this.platform, 2);
        if (null != this.ext_info) {
            _ox.a(this.ext_info, 3);
        }
        if (null != this.imei) {
            _ox.a(this.imei, 4);
        }
        _ox.a(this.terminal_type, 5);
        if (null != this.egame_id) {
            _ox.a(this.egame_id, 6);
        }
        if (null != this.channel) {
            _ox.a(this.channel, 7);
        }
        if (null != this.idfa) {
            _ox.a(this.idfa, 8);
        }
        if (null != this.mac) {
            _ox.a(this.mac, 9);
        }
        if (null != this.pvid) {
            _ox.a(this.pvid, 10);
        }
    }

    /**
     * Assigned in the static block above. Static initializers run in textual order, so an
     * initializer added here would replace the block's map.
     */
    static Map<String, String> cacheExtInfo;
    static int cacheTerminalType;
}
