package com.tencent.qgame.component.common.protocol.PenguinGame;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * Fields are numbered 0 to 8, with strings on even numbers and long ids on odd ones. readFrom and
 * writeTo must keep this numbering.
 */
public final class SQueryIpInfoRsp extends g_2 {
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
    public void readFrom(e_2 input) {
        this.json_rsp = input.b(0, false);
        this.country_id = input.a(this.country_id, 1, false);
        this.country = input.b(2, false);
        this.province_id = input.a(this.province_id, 3, false);
        this.province = input.b(4, false);
        this.city_id = input.a(this.city_id, 5, false);
        this.city = input.b(6, false);
        this.isp_id = input.a(this.isp_id, 7, false);
        this.isp = input.b(8, false);
    }

    @Override
    public void writeTo(f_2 output) {
        // Any null string is left out of the output. The four ids are always written, as 0 when
        // unset.
        if (this.json_rsp != null) {
            output.a(this.json_rsp, 0);
        }
        output.a(this.country_id, 1);
        if (this.country != null) {
            output.a(this.country, 2);
        }
        output.a(this.province_id, 3);
        if (this.province != null) {
            output.a(this.province, 4);
        }
        output.a(this.city_id, 5);
        if (this.city != null) {
            output.a(this.city, 6);
        }
        output.a(this.isp_id, 7);
        if (this.isp != null) {
            output.a(this.isp, 8);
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
