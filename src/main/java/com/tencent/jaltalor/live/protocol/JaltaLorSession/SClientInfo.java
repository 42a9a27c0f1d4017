/*
 * Describes the client connection as a JCE struct: an id at tag 0, two strings at tags 1 and 2,
 * and address fields at tags 10 to 14. No field in this struct uses tags 3 to 9. writeTo always
 * emits the five numeric fields and skips any null string. readFrom reads the same tags in the
 * same ascending order, all optional. The constructors fill a leading run of fields in declaration
 * order and leave the rest at their initializers.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorSession;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SClientInfo extends JceStruct {
    private static final long serialVersionUID = 0L;
    public long wid = 0L;
    @Nullable
    public String qua = "";
    @Nullable
    public String device_info = "";
    public byte ip_type = 0;
    /**
     * Held as a plain int and written as one; nothing in this class converts it to or from address
     * text.
     */
    public int client_ipv4 = 0;
    public int client_port = 0;
    @Nullable
    public String client_ipv6 = "";
    public int terminal_tunnel = 0;

    public SClientInfo() {
    }

    public SClientInfo(long wid) {
        this.wid = wid;
    }

    public SClientInfo(long wid, String qua) {
        this.wid = wid;
        this.qua = qua;
    }

    public SClientInfo(long wid, String qua, String device_info) {
        this.wid = wid;
        this.qua = qua;
        this.device_info = device_info;
    }

    public SClientInfo(long wid, String qua, String device_info, byte ip_type) {
        this.wid = wid;
        this.qua = qua;
        this.device_info = device_info;
        this.ip_type = ip_type;
    }

    public SClientInfo(long wid, String qua, String device_info, byte ip_type, int client_ipv4) {
        this.wid = wid;
        this.qua = qua;
        this.device_info = device_info;
        this.ip_type = ip_type;
        this.client_ipv4 = client_ipv4;
    }

    public SClientInfo(long wid, String qua, String device_info, byte ip_type, int client_ipv4, int client_port) {
        this.wid = wid;
        this.qua = qua;
        this.device_info = device_info;
        this.ip_type = ip_type;
        this.client_ipv4 = client_ipv4;
        this.client_port = client_port;
    }

    public SClientInfo(long wid, String qua, String device_info, byte ip_type, int client_ipv4, int client_port, String client_ipv6) {
        this.wid = wid;
        this.qua = qua;
        this.device_info = device_info;
        this.ip_type = ip_type;
        this.client_ipv4 = client_ipv4;
        this.client_port = client_port;
        this.client_ipv6 = client_ipv6;
    }

    public SClientInfo(long wid, String qua, String device_info, byte ip_type, int client_ipv4, int client_port, String client_ipv6, int terminal_tunnel) {
        this.wid = wid;
        this.qua = qua;
        this.device_info = device_info;
        this.ip_type = ip_type;
        this.client_ipv4 = client_ipv4;
        this.client_port = client_port;
        this.client_ipv6 = client_ipv6;
        this.terminal_tunnel = terminal_tunnel;
    }

    /**
     * When a tag is missing, a numeric read falls back to the field's current value. For example,
     * decoding a stream that has only tag 0 into a new instance leaves client_port and
     * terminal_tunnel at 0. The tag numbers here must equal those in writeTo, including the jump
     * from 2 to 10.
     */
    public void readFrom(JceInputStream _ix) {
        this.wid = _ix.read(this.wid, 0, false);
        this.qua = _ix.readString(1, false);
        this.device_info = _ix.readString(2, false);
        this.ip_type = _ix.read(this.ip_type, 10, false);
        this.client_ipv4 = _ix.read(this.client_ipv4, 11, false);
        this.client_port = _ix.read(this.client_port, 12, false);
        this.client_ipv6 = _ix.readString(13, false);
        this.terminal_tunnel = _ix.read(this.terminal_tunnel, 14, false);
    }

    /**
     * A new instance written as is carries all eight tags (0, 1, 2 and 10 to 14), because the
     * strings default to empty rather than null; only strings that have been set to null are left
     * out.
     */
    public void writeTo(JceOutputStream _ox) {
        _ox.write(this.wid, 0);
        if (null != this.qua) {
            _ox.write(this.qua, 1);
        }
        if (null != this.device_info) {
            _ox.write(this.device_info, 2);
        }
        _ox.write(this.ip_type, 10);
        _ox.write(this.client_ipv4, 11);
        _ox.write(this.client_port, 12);
        if (null != this.client_ipv6) {
            _ox.write(this.client_ipv6, 13);
        }
        _ox.write(this.terminal_tunnel, 14);
    }
}
