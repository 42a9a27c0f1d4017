/*
 * JCE response struct holding a JSON string at tag 0, followed by id and name pairs for country,
 * province, city and isp at tags 1 to 8. Each long id sits on an odd tag, with its name on the
 * next even tag. readFrom and writeTo use the same numbers, so a new field needs an unused tag in
 * both.
 */
package com.tencent.qgame.component.common.protocol.PenguinGame;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SQueryIpInfoRsp extends JceStruct {
    public String json_rsp = "";

    public long country_id = 0L;

    public String country = "";

    public long province_id = 0L;

    public String province = "";

    public long city_id = 0L;

    public String city = "";

    public long isp_id = 0L;

    public String isp = "";

    public SQueryIpInfoRsp() {
    }

    @Override
    public void readFrom(JceInputStream input) {
        // Every tag is optional on read; each long passes its current value in as the fallback.
        this.json_rsp = input.readString(0, false);
        this.country_id = input.read(this.country_id, 1, false);
        this.country = input.readString(2, false);
        this.province_id = input.read(this.province_id, 3, false);
        this.province = input.readString(4, false);
        this.city_id = input.read(this.city_id, 5, false);
        this.city = input.readString(6, false);
        this.isp_id = input.read(this.isp_id, 7, false);
        this.isp = input.readString(8, false);
    }

    @Override
    public void writeTo(JceOutputStream output) {
        // Strings are written only when non-null, while all four ids are always written. Output
        // from this method therefore always carries the ids, even when some names are missing.
        if (this.json_rsp != null) {
            output.write(this.json_rsp, 0);
        }
        output.write(this.country_id, 1);
        if (this.country != null) {
            output.write(this.country, 2);
        }
        output.write(this.province_id, 3);
        if (this.province != null) {
            output.write(this.province, 4);
        }
        output.write(this.city_id, 5);
        if (this.city != null) {
            output.write(this.city, 6);
        }
        output.write(this.isp_id, 7);
        if (this.isp != null) {
            output.write(this.isp, 8);
        }
    }

    public SQueryIpInfoRsp(String json_rsp, long country_id, String country, long province_id, String province, long city_id, String city, long isp_id, String isp) {
        this.json_rsp = json_rsp;
        this.country_id = country_id;
        this.country = country;
        this.province_id = province_id;
        this.province = province;
        this.city_id = city_id;
        this.city = city;
        this.isp_id = isp_id;
        this.isp = isp;
    }
}
