package com.tencent.jaltalor.live.protocol.JaltaLorArea;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * Nests SPlatInfo, SAreaInfo and SMobileServerInfo at indices 0, 1 and 2. readFrom casts each
 * result to the type of the cache_ instance it passed, so this index-to-type pairing must stay
 * fixed.
 */
public final class SMobileServerList extends g_2 {

    public SPlatInfo plat = null;
    public SAreaInfo area = null;
    public SMobileServerInfo server = null;
    static SPlatInfo cache_plat = new SPlatInfo();
    static SAreaInfo cache_area = new SAreaInfo();
    static SMobileServerInfo cache_server = new SMobileServerInfo();

    public SMobileServerList() {
    }

    @Override
    public void readFrom(e_2 _ios) {
        this.plat = (SPlatInfo) _ios.b(cache_plat, 0, false);
        this.area = (SAreaInfo) _ios.b(cache_area, 1, false);
        this.server = (SMobileServerInfo) _ios.b(cache_server, 2, false);
    }

    @Override
    public void writeTo(f_2 _oos) {
        if (this.plat != null) {
            _oos.a(this.plat, 0);
        }

        if (this.area != null) {
            _oos.a(this.area, 1);
        }

        if (this.server != null) {
            _oos.a(this.server, 2);
        }

    }

    public SMobileServerList(SPlatInfo plat, SAreaInfo area, SMobileServerInfo server) {
        this.plat = plat;
        this.area = area;
        this.server = server;
    }
}
