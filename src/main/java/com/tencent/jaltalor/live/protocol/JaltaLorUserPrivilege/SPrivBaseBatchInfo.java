/*
 * Bundles two SPrivBaseInfo values, a list of SMedalBaseInfo and an SUserPrivNobleInfo into one
 * JCE struct at tags 0 to 3. Every field is a reference that starts null. writeTo emits only the
 * non-null fields, and readFrom decodes each tag through a static prototype of its type.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorUserPrivilege;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SPrivBaseBatchInfo extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Separate prototypes are kept for tag 0 and tag 3 even though both have the same type, one
     * per field read.
     */
    static SPrivBaseInfo cache_priv_base;
    static SPrivBaseInfo cache_priv_base_new;
    static ArrayList<SMedalBaseInfo> cache_used_medals;
    static SUserPrivNobleInfo cache_noble_info;
    @Nullable
    public SPrivBaseInfo priv_base = null;
    @Nullable
    public ArrayList<SMedalBaseInfo> used_medals = null;
    @Nullable
    public SUserPrivNobleInfo noble_info = null;
    @Nullable
    public SPrivBaseInfo priv_base_new = null;

    static {
        // Builds the decode prototypes once per class load. The medal list gets one empty
        // SMedalBaseInfo so the reader can tell its element type.
        cache_used_medals = new ArrayList<>();
        cache_priv_base = new SPrivBaseInfo();
        cache_used_medals.add(new SMedalBaseInfo());
        cache_noble_info = new SUserPrivNobleInfo();
        cache_priv_base_new = new SPrivBaseInfo();
    }

    public SPrivBaseBatchInfo() {
    }

    /**
     * Each tag is read against its own prototype, and the result is cast to the field's type. This
     * means tag 3 must hold an SPrivBaseInfo just like tag 0.
     */
    public void readFrom(JceInputStream input) {
        this.priv_base = (SPrivBaseInfo) input.read(cache_priv_base, 0, false);
        this.used_medals = (ArrayList) input.read((Object) cache_used_medals, 1, false);
        this.noble_info = (SUserPrivNobleInfo) input.read(cache_noble_info, 2, false);
        this.priv_base_new = (SPrivBaseInfo) input.read(cache_priv_base_new, 3, false);
    }

    /**
     * Null fields are skipped one by one. An object made with the one-argument constructor
     * therefore encodes only tag 0, and the others stay absent.
     */
    public void writeTo(JceOutputStream output) {
        SPrivBaseInfo priv_base = this.priv_base;
        if (priv_base != null) {
            output.write(priv_base, 0);
        }
        ArrayList<SMedalBaseInfo> used_medals = this.used_medals;
        if (used_medals != null) {
            output.write(used_medals, 1);
        }
        SUserPrivNobleInfo noble_info = this.noble_info;
        if (noble_info != null) {
            output.write(noble_info, 2);
        }
        SPrivBaseInfo priv_base_new = this.priv_base_new;
        if (priv_base_new != null) {
            output.write(priv_base_new, 3);
        }
    }

    public SPrivBaseBatchInfo(SPrivBaseInfo priv_base) {
        // All four fields are set to null before the given arguments are assigned. As a result,
        // any field not passed in, such as priv_base_new here, ends up null.
        this.priv_base = null;
        this.used_medals = null;
        this.noble_info = null;
        this.priv_base_new = null;
        this.priv_base = priv_base;
    }

    public SPrivBaseBatchInfo(SPrivBaseInfo priv_base, ArrayList<SMedalBaseInfo> used_medals) {
        this.priv_base = null;
        this.used_medals = null;
        this.noble_info = null;
        this.priv_base_new = null;
        this.priv_base = priv_base;
        this.used_medals = used_medals;
    }

    public SPrivBaseBatchInfo(SPrivBaseInfo priv_base, ArrayList<SMedalBaseInfo> used_medals, SUserPrivNobleInfo noble_info) {
        this.priv_base = null;
        this.used_medals = null;
        this.noble_info = null;
        this.priv_base_new = null;
        this.priv_base = priv_base;
        this.used_medals = used_medals;
        this.noble_info = noble_info;
    }

    /**
     * The four-argument form sets every tag. The medal list is kept by reference, so later changes
     * by the caller affect what gets written.
     */
    public SPrivBaseBatchInfo(SPrivBaseInfo priv_base, ArrayList<SMedalBaseInfo> used_medals, SUserPrivNobleInfo noble_info, SPrivBaseInfo priv_base_new) {
        this.priv_base = null;
        this.used_medals = null;
        this.noble_info = null;
        this.priv_base_new = null;
        this.priv_base = priv_base;
        this.used_medals = used_medals;
        this.noble_info = noble_info;
        this.priv_base_new = priv_base_new;
    }
}
