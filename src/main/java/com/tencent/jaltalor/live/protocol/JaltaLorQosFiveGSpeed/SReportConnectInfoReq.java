/*
 * Describes a connection report: a private IP and port, then a connected IP, port and type, mapped
 * to JCE tags 0 to 4 in that order. writeTo and readFrom walk the same tags, so an encoded
 * instance decodes back to the same field values. The one exception is that a null IP string is
 * skipped on write. Five overloaded constructors fill a growing prefix of the fields, and the
 * remaining fields keep their declared defaults.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorQosFiveGSpeed;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 上报连接的IP端口请求
 *
 */
public final class SReportConnectInfoReq extends JceStruct {

    private static final long serialVersionUID = 0L;

    public static final String WNS_COMMAND = "SReportConnectInfo";

    /**
     * May hold null. writeTo checks for this and omits tag 0 in that case, as it does for
     * connect_ip at tag 2.
     */
    @Nullable
    public String private_ip = "";

    public int private_port = 0;

    @Nullable
    public String connect_ip = "";

    public int connect_port = 0;

    /**
     * Defaults to 1, so only the five-argument constructor or a decoded tag 4 changes it.
     */
    public int connect_type = 1;

    public SReportConnectInfoReq() {

    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // All five tags are optional. The int reads pass the current field value as the fallback,
        // so missing tags leave defaults such as connect_type 1 in place.
        private_ip = jceInputStream.readString(0, false);
        private_port = jceInputStream.read(private_port, 1, false);
        connect_ip = jceInputStream.readString(2, false);
        connect_port = jceInputStream.read(connect_port, 3, false);
        connect_type = jceInputStream.read(connect_type, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (private_ip != null) {
            jceOutputStream.write(private_ip, 0);
        }
        jceOutputStream.write(private_port, 1);
        if (connect_ip != null) {
            jceOutputStream.write(connect_ip, 2);
        }
        jceOutputStream.write(connect_port, 3);
        jceOutputStream.write(connect_type, 4);
    }

    public SReportConnectInfoReq(String private_ip) {
        this.private_ip = private_ip;
    }

    public SReportConnectInfoReq(String private_ip, int private_port) {
        this.private_ip = private_ip;
        this.private_port = private_port;
    }

    public SReportConnectInfoReq(String private_ip, int private_port, String connect_ip) {
        this.private_ip = private_ip;
        this.private_port = private_port;
        this.connect_ip = connect_ip;
    }

    public SReportConnectInfoReq(String private_ip, int private_port, String connect_ip,
            int connect_port) {
        this.private_ip = private_ip;
        this.private_port = private_port;
        this.connect_ip = connect_ip;
        this.connect_port = connect_port;
    }

    public SReportConnectInfoReq(String private_ip, int private_port, String connect_ip,
            int connect_port, int connect_type) {
        this.private_ip = private_ip;
        this.private_port = private_port;
        this.connect_ip = connect_ip;
        this.connect_port = connect_port;
        this.connect_type = connect_type;
    }
}
