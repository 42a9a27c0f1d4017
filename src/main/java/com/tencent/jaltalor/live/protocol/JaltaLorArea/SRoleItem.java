/*
 * One role entry: a partition int, role id and name strings, and an optional String-to-String ext
 * map under JCE tags 0 to 3. It is the element type of the role lists in SGetRoleListRsp and
 * SGetTotalAreaRsp.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorArea;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SRoleItem extends JceStruct {

    public int partition = 0;
    public String role_id = "";
    public String role_name = "";
    public Map<String, String> ext = null;
    /**
     * Map template filled in the static block with one String key and String value so the reader
     * knows what types to decode.
     */
    static Map<String, String> cache_ext;

    public SRoleItem() {
    }

    @Override
    public void readFrom(JceInputStream _ios) {
        this.partition = _ios.read(this.partition, 0, false);
        this.role_id = _ios.readString(1, false);
        this.role_name = _ios.readString(2, false);
        this.ext = (Map) _ios.read((Object) cache_ext, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream _oos) {
        // partition is always written; the strings and ext are written only when non-null.
        _oos.write(this.partition, 0);
        if (this.role_id != null) {
            _oos.write(this.role_id, 1);
        }

        if (this.role_name != null) {
            _oos.write(this.role_name, 2);
        }

        if (this.ext != null) {
            _oos.write(this.ext, 3);
        }

    }

    public SRoleItem(int partition, String role_id, String role_name, Map<String, String> ext) {
        this.partition = partition;
        this.role_id = role_id;
        this.role_name = role_name;
        this.ext = ext;
    }

    static {
        cache_ext = new HashMap();
        cache_ext.put("", "");
    }
}
