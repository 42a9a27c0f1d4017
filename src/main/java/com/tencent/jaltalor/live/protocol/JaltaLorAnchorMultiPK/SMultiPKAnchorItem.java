/*
 * Holds a numeric id and an optional string in one JCE struct, with the id at tag 0 and the string
 * at tag 1.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SMultiPKAnchorItem extends JceStruct {

    private static final long serialVersionUID = 0L;

    public long anchor_id = 0L;

    @Nullable
    public String name = "";

    public SMultiPKAnchorItem() {
    }

    @Override
    public void readFrom(JceInputStream input) {
        // Passing the current id as the default keeps it when tag 0 is missing from the input.
        this.anchor_id = input.read(this.anchor_id, 0, false);
        this.name = input.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream output) {
        output.write(this.anchor_id, 0);
        String name = this.name;
        // A null string is left out of the encoding, so a reader sees tag 1 as absent.
        if (name != null) {
            output.write(name, 1);
        }
    }

    public SMultiPKAnchorItem(long anchor_id) {
        this.anchor_id = anchor_id;
    }

    public SMultiPKAnchorItem(long anchor_id, String name) {
        this.anchor_id = anchor_id;
        this.name = name;
    }
}
