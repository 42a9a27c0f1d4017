/*
 * Carries an account record as a JCE struct: an int type at tag 0, a long id at tag 1, and the
 * appid and zone_id strings at tags 2 and 3. readFrom and writeTo must use the same tag numbers,
 * so that a written record decodes back into the same fields.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorBank;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SBankAccount extends JceStruct {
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
    public void readFrom(final JceInputStream tafInputStream) {
        // Each primitive read passes the field's current value as the fallback and false as
        // required, so an absent tag keeps the constructor default instead of failing.
        this.type = tafInputStream.read(this.type, 0, false);
        this.id = tafInputStream.read(this.id, 1, false);
        this.appid = tafInputStream.readString(2, false);
        this.zone_id = tafInputStream.readString(3, false);
    }

    @Override
    public void writeTo(final JceOutputStream tafOutputStream) {
        tafOutputStream.write(this.type, 0);
        tafOutputStream.write(this.id, 1);
        // A null string is skipped, so its tag is absent from the output, while the two primitive
        // fields above are always written.
        if (this.appid != null) {
            tafOutputStream.write(this.appid, 2);
        }
        if (this.zone_id != null) {
            tafOutputStream.write(this.zone_id, 3);
        }
    }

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
