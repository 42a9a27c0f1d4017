package com.tencent.jaltalor.live.protocol.JaltaLorSession;

import androidx.annotation.i0;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * Uses numbers 0-2 and then 10-14, leaving 3-9 unused in this class. A new field needs a number
 * outside both ranges so it does not collide on read.
 */
public final class SClientInfo extends g_2 {
    private static final long serialVersionUID = 0L;
    public long wid = 0L;
    @i0
    public String qua = "";
    @i0
    public String device_info = "";
    public byte ip_type = 0;
    public int client_ipv4 = 0;
    public int client_port = 0;
    @i0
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
     * Numbers must match writeTo exactly. Each numeric read passes the field itself, so Java picks
     * the overload for that field's type (byte, int or long).
     */
    public void readFrom(e_2 _ix) {
        this.wid = _ix.a(this.wid, 0, false);
        this.qua = _ix.b(1, false);
        this.device_info = _ix.b(2, false);
        this.ip_type = _ix.a(this.ip_type, 10, false);
        this.client_ipv4 = _ix.a(this.client_ipv4, 11, false);
        this.client_port = _ix.a(this.client_port, 12, false);
        this.client_ipv6 = _ix.b(13, false);
        this.terminal_tunnel = _ix.a(this.terminal_tunnel, 14, false);
    }

    /**
     * wid, ip_type, client_ipv4, client_port and terminal_tunnel are always written, even at 0.
     * The three Strings are written only when non-null.
     */
    public void writeTo(f_2 _ox) {
        _ox.a(this.wid, 0);
        if (null != this.qua) {
            _ox.a(this.qua, 1);
        }
        if (null != this.device_info) {
            _ox.a(this.device_info, 2);
        }
        _ox.a(this.ip_type, 10);
        _ox.a(this.client_ipv4, 11);
        _ox.a(this.client_port, 12);
        if (null != this.client_ipv6) {
            _ox.a(this.client_ipv6, 13);
        }
        _ox.a(this.terminal_tunnel, 14);
    }
}
