/*
 * Response combining a type int, a mobile server list, a PC server list and role items under JCE
 * tags 0 to 3. Static cache objects act as type templates that readFrom hands to the library so it
 * knows which struct or element class to decode. writeTo skips any null reference field, so its
 * tag is absent.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorArea;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetTotalAreaRsp extends JceStruct {

    public int type = 0;
    public SMobileServerList mobile = null;
    public SPCServerList pc = null;
    public ArrayList<SRoleItem> roles = null;
    static int cache_type;
    static SMobileServerList cache_mobile = new SMobileServerList();
    static SPCServerList cache_pc = new SPCServerList();
    /**
     * Seeded with one SRoleItem in the static block below so the list reader knows its element
     * type.
     */
    static ArrayList<SRoleItem> cache_roles = new ArrayList();

    public SGetTotalAreaRsp() {
    }

    @Override
    public void readFrom(JceInputStream _ios) {
        this.type = _ios.read(this.type, 0, false);
        this.mobile = (SMobileServerList) _ios.read(cache_mobile, 1, false);
        this.pc = (SPCServerList) _ios.read(cache_pc, 2, false);
        this.roles = (ArrayList) _ios.read((Object) cache_roles, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream _oos) {
        // type is a primitive and always written; the three object fields are optional.
        _oos.write(this.type, 0);
        if (this.mobile != null) {
            _oos.write(this.mobile, 1);
        }

        if (this.pc != null) {
            _oos.write(this.pc, 2);
        }

        if (this.roles != null) {
            _oos.write(this.roles, 3);
        }

    }

    public SGetTotalAreaRsp(int type, SMobileServerList mobile, SPCServerList pc, ArrayList<SRoleItem> roles) {
        this.type = type;
        this.mobile = mobile;
        this.pc = pc;
        this.roles = roles;
    }

    static {
        SRoleItem item = new SRoleItem();
        cache_roles.add(item);
    }
}
