/*
 * Tag entry of an int tag_id and two nullable strings, tag_name and rule, under JCE tags 0, 1 and
 * 2. It is the element type decoded inside SGetAnchorShowSecTagRsp's list, so changing its tags
 * changes how that list decodes.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorPstreamConfig;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TagItem extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int tag_id = 0;
    @Nullable
    public String tag_name = "";
    @Nullable
    public String rule = "";

    public TagItem() {
    }

    public TagItem(int tag_id) {
        this.tag_id = tag_id;
    }

    public TagItem(int tag_id, String tag_name) {
        this.tag_id = tag_id;
        this.tag_name = tag_name;
    }

    public TagItem(int tag_id, String tag_name, String rule) {
        this.tag_id = tag_id;
        this.tag_name = tag_name;
        this.rule = rule;
    }

    @Override
    public void readFrom(JceInputStream _os) {
        // tag_id keeps its current value if tag 0 is missing, whereas tag_name and rule are
        // assigned from readString with no fallback.
        this.tag_id = _os.read(this.tag_id, 0, false);
        this.tag_name = _os.readString(1, false);
        this.rule = _os.readString(2, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // tag_id is always written; for example TagItem(3, null, "r") encodes tags 0 and 2 only.
        _os.write(this.tag_id, 0);
        String value = this.tag_name;
        if (value != null) {
            _os.write(value, 1);
        }

        value = this.rule;
        if (value != null) {
            _os.write(value, 2);
        }

    }
}
