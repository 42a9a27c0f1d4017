package com.tencent.jaltalor.live.protocol.JaltaLorBank;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * Account key with four tagged fields, 0 to 3. Each field must use the same tag in readFrom and in
 * writeTo.
 */
public final class SBankAccount extends g_2 {
    static int cache_type;
    public int type;
    public long id;
    public String appid;
    public String zone_id;

    public SBankAccount() {
        this.type = 0;
        this.id = 0L;
        this.appid = "";
        this.zone_id = "";
    }

    @Override
    public void readFrom(final e_2 tafInputStream) {
        this.type = tafInputStream.a(this.type, 0, false);
        this.id = tafInputStream.a(this.id, 1, false);
        this.appid = tafInputStream.b(2, false);
        this.zone_id = tafInputStream.b(3, false);
    }

    @Override
    public void writeTo(final f_2 tafOutputStream) {
        tafOutputStream.a(this.type, 0);
        tafOutputStream.a(this.id, 1);
        // Null strings are skipped. type and id are always written, even when zero.
        if (this.appid != null) {
            tafOutputStream.a(this.appid, 2);
        }
        if (this.zone_id != null) {
            tafOutputStream.a(this.zone_id, 3);
        }
    }

    /**
     * The arguments replace the defaults as given, so a null appid or zone_id is stored and then
     * left out by writeTo.
     */
    public SBankAccount(final int type, final long id, final String appid, final String zone_id) {
        this.type = 0;
        this.id = 0L;
        this.appid = "";
        this.zone_id = "";
        this.type = type;
        this.id = id;
        this.appid = appid;
        this.zone_id = zone_id;
    }
}
