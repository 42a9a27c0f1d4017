/*
 * Groups an SPlatInfo, an SAreaInfo and an SMobileServerInfo as optional structs under JCE tags 0,
 * 1 and 2, and is itself nested as the mobile field of SGetTotalAreaRsp.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorArea;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SMobileServerList extends JceStruct {

    public SPlatInfo plat = null;
    public SAreaInfo area = null;
    public SMobileServerInfo server = null;
    /**
     * Static template instances passed to readFrom so the library knows which struct class to
     * build for each tag.
     */
    static SPlatInfo cache_plat = new SPlatInfo();
    static SAreaInfo cache_area = new SAreaInfo();
    static SMobileServerInfo cache_server = new SMobileServerInfo();

    public SMobileServerList() {
    }

    @Override
    public void readFrom(JceInputStream _ios) {
        this.plat = (SPlatInfo) _ios.read(cache_plat, 0, false);
        this.area = (SAreaInfo) _ios.read(cache_area, 1, false);
        this.server = (SMobileServerInfo) _ios.read(cache_server, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream _oos) {
        // Nested structs are written only when set; each writes its own fields through its
        // writeTo.
        if (this.plat != null) {
            _oos.write(this.plat, 0);
        }

        if (this.area != null) {
            _oos.write(this.area, 1);
        }

        if (this.server != null) {
            _oos.write(this.server, 2);
        }

    }

    public SMobileServerList(SPlatInfo plat, SAreaInfo area, SMobileServerInfo server) {
        this.plat = plat;
        this.area = area;
        this.server = server;
    }
}
