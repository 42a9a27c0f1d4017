/*
 * Describes a contract with a numeric id, four optional text fields and a need_sign flag,
 * serialized as JCE tags 0 to 5. The four strings are marked @Nullable, and writeTo tests each for
 * null before writing its tag, while the id and the flag are always written. A chain of
 * constructors sets the id plus the first one to five remaining fields in declaration order,
 * leaving the rest at their defaults.
 */
package com.tencent.jaltalor.live.protocol.PenguinGame;

import androidx.annotation.Nullable;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SContractExtInfo extends JceStruct {
    private static final long serialVersionUID = 0L;

    public int contract_id = 0;
    @Nullable
    public String contract_name = "";
    @Nullable
    public String contract_url = "";
    @Nullable
    public String contract_tips = "";
    @Nullable
    public String contract_content = "";

    /**
     * Tag 5; stays false unless the stream or the six-argument constructor sets it.
     */
    public boolean need_sign = false;

    public SContractExtInfo() {
    }

    @Override
    public void readFrom(JceInputStream input) {
        // Only contract_id and need_sign pass their current value as the fallback; the string
        // reads take none.
        this.contract_id = input.read(this.contract_id, 0, false);
        this.contract_name = input.readString(1, false);
        this.contract_url = input.readString(2, false);
        this.contract_tips = input.readString(3, false);
        this.contract_content = input.readString(4, false);
        this.need_sign = input.read(this.need_sign, 5, false);
    }

    @Override
    public void writeTo(JceOutputStream output) {
        output.write(this.contract_id, 0);
        String name = this.contract_name;
        if (name != null) {
            output.write(name, 1);
        }
        String url = this.contract_url;
        if (url != null) {
            output.write(url, 2);
        }
        String tips = this.contract_tips;
        if (tips != null) {
            output.write(tips, 3);
        }
        String content = this.contract_content;
        if (content != null) {
            output.write(content, 4);
        }
        output.write(this.need_sign, 5);
    }

    /**
     * Leaves the strings as empty strings, not null, so writeTo still emits tags 1 to 4 with empty
     * values.
     */
    public SContractExtInfo(int contract_id) {
        this.contract_id = contract_id;
    }

    /**
     * For example new SContractExtInfo(7, "A") keeps url, tips and content as "" and need_sign
     * false, so tags 0 to 5 are all written.
     */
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

    public SContractExtInfo(int contract_id, String contract_name, String contract_url, String contract_tips, String contract_content, boolean need_sign) {
        this.contract_id = contract_id;
        this.contract_name = contract_name;
        this.contract_url = contract_url;
        this.contract_tips = contract_tips;
        this.contract_content = contract_content;
        this.need_sign = need_sign;
    }
}
