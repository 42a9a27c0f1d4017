/*
 * Carries a list of TagItem structs under JCE tag 0, omitted on write when the list is null and
 * decoded against a static prototype list.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorPstreamConfig;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetAnchorShowSecTagRsp extends JceStruct {
    public ArrayList<TagItem> show_sec_tag_list = null;
    /**
     * Static prototype holding one default TagItem, added in the static block, which gives the
     * reader TagItem as the element type.
     */
    static ArrayList<TagItem> cache_show_sec_tag_list = new ArrayList<>();

    public SGetAnchorShowSecTagRsp() {
    }

    public SGetAnchorShowSecTagRsp(ArrayList<TagItem> show_sec_tag_list) {
        this.show_sec_tag_list = show_sec_tag_list;
    }

    static {
        cache_show_sec_tag_list.add(new TagItem());
    }

    @Override
    public void readFrom(JceInputStream _os) {
        // The prototype is only a type sample; show_sec_tag_list is always reassigned from the
        // reader's result, cast to ArrayList without a check.
        this.show_sec_tag_list = (ArrayList) _os.read((Object) cache_show_sec_tag_list, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        ArrayList<TagItem> value = this.show_sec_tag_list;
        if (value != null) {
            _os.write(value, 0);
        }

    }
}
