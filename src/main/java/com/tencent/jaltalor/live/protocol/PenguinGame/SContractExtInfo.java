package com.tencent.jaltalor.live.protocol.PenguinGame;

import androidx.annotation.i0;
import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * Tags 0 to 5 follow field order; contract_id and need_sign are always written, and the four
 * strings only when non-null.
 */
public final class SContractExtInfo extends g_2 {
    private static final long serialVersionUID = 0L;

    public int contract_id = 0;
    @i0
    public String contract_name = "";
    @i0
    public String contract_url = "";
    @i0
    public String contract_tips = "";
    @i0
    public String contract_content = "";

    public boolean need_sign = false;

    public SContractExtInfo() {
    }

    @Override
    public void readFrom(e_2 input) {
        this.contract_id = input.a(this.contract_id, 0, false);
        this.contract_name = input.b(1, false);
        this.contract_url = input.b(2, false);
        this.contract_tips = input.b(3, false);
        this.contract_content = input.b(4, false);
        this.need_sign = input.a(this.need_sign, 5, false);
    }

    @Override
    public void writeTo(f_2 output) {
        output.a(this.contract_id, 0);
        String name = this.contract_name;
        if (name != null) {
            output.a(name, 1);
        }
        String url = this.contract_url;
        if (url != null) {
            output.a(url, 2);
        }
        String tips = this.contract_tips;
        if (tips != null) {
            output.a(tips, 3);
        }
        String content = this.contract_content;
        if (content != null) {
            output.a(content, 4);
        }
        output.a(this.need_sign, 5);
    }

    /**
     * Each shorter constructor sets a leading run of fields in tag order; the rest keep their
     * defaults, "" for the strings and false for need_sign.
     */
    public SContractExtInfo(int contract_id) {
        this.contract_id = contract_id;
    }

    public SContractExtInfo(int contract_id, String contract_name) {
        this.contract_id = contract_id;
        this.contract_name = contract_name;
    }

    public SContractExtInfo(int contract_id, String contract_name, String contract_url) {
        this.contract_id = contract_id;
        this.contract_name = contract_name;
        this.contract_url = contract_url;
    }

    public SContractExtInfo(int contract_id, String contract_name, String contract_url, String contract_tips) {
        this.contract_id = contract_id;
        this.contract_name = contract_name;
        this.contract_url = contract_url;
        this.contract_tips = contract_tips;
    }

    public SContractExtInfo(int contract_id, String contract_name, String contract_url, String contract_tips, String contract_content) {
        this.contract_id = contract_id;
        this.contract_name = contract_name;
        this.contract_url = contract_url;
        this.contract_tips = contract_tips;
        this.contract_content = contract_content;
    }

    /**
     * Stores each string as given, including null, which writeTo then drops from the output.
     */
    public SContractExtInfo(int contract_id, String contract_name, String contract_url, String contract_tips, String contract_content, boolean need_sign) {
        this.contract_id = contract_id;
        this.contract_name = contract_name;
        this.contract_url = contract_url;
        this.contract_tips = contract_tips;
        this.contract_content = contract_content;
        this.need_sign = need_sign;
    }
}
