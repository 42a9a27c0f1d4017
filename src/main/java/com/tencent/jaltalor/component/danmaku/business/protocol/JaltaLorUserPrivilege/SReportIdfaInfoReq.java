/*
 * Request that reports client device and app details as a JCE struct with ten tags, 0 to 9. Eight
 * string fields are written only when non-null, while timestamp at tag 6 and from_company at tag 9
 * are always written. The full constructor takes its arguments in tag order, which differs from
 * the order the fields are declared.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorUserPrivilege;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SReportIdfaInfoReq extends JceStruct {
    public String appid = "";
    public String clientIp = "";
    public int from_company = 0;
    public String idfa = "";
    public String mac = "";
    public String model = "";
    public String network = "";
    public long timestamp = 0;
    public String version = "";
    public String from = "";

    public SReportIdfaInfoReq() {
    }

    @Override
    public void readFrom(JceInputStream protocolReader) {
        // Strings are read by tag alone, with no fallback argument, unlike timestamp and
        // from_company, which pass their current values.
        this.appid = protocolReader.readString(0, false);
        this.idfa = protocolReader.readString(1, false);
        this.model = protocolReader.readString(2, false);
        this.version = protocolReader.readString(3, false);
        this.mac = protocolReader.readString(4, false);
        this.network = protocolReader.readString(5, false);
        // timestamp is a long and from_company an int; on a fresh instance both stay 0 if their
        // tags are missing.
        this.timestamp = protocolReader.read(this.timestamp, 6, false);
        this.from = protocolReader.readString(7, false);
        this.clientIp = protocolReader.readString(8, false);
        this.from_company = protocolReader.read(this.from_company, 9, false);
    }

    @Override
    public void writeTo(JceOutputStream protocolWriter) {
        String appid = this.appid;
        if (appid != null) {
            protocolWriter.write(appid, 0);
        }
        String idfa = this.idfa;
        if (idfa != null) {
            protocolWriter.write(idfa, 1);
        }
        String model = this.model;
        if (model != null) {
            protocolWriter.write(model, 2);
        }
        String version = this.version;
        if (version != null) {
            protocolWriter.write(version, 3);
        }
        String mac = this.mac;
        if (mac != null) {
            protocolWriter.write(mac, 4);
        }
        String network = this.network;
        if (network != null) {
            protocolWriter.write(network, 5);
        }
        // Tags 6 and 9 hold numbers and always go out, so a reader always finds them from this
        // writer even when they are 0.
        protocolWriter.write(this.timestamp, 6);
        String from = this.from;
        if (from != null) {
            protocolWriter.write(from, 7);
        }
        String clientIp = this.clientIp;
        if (clientIp != null) {
            protocolWriter.write(clientIp, 8);
        }
        protocolWriter.write(this.from_company, 9);
    }

    /**
     * Argument order follows tags 0 to 9: for example, the fifth argument, mac, lands at tag 4.
     */
    public SReportIdfaInfoReq(String appid, String idfa, String model, String version, String mac, String network, long timestamp, String from, String clientIp, int from_company) {
        this.appid = appid;
        this.idfa = idfa;
        this.model = model;
        this.version = version;
        this.mac = mac;
        this.network = network;
        this.timestamp = timestamp;
        this.from = from;
        this.clientIp = clientIp;
        this.from_company = from_company;
    }
}
