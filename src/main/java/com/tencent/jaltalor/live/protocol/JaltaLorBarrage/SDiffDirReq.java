/*
 * JCE request carrying a map from long keys to SDiffDirItem at tag 0, and a null map is not
 * written.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorBarrage;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SDiffDirReq extends JceStruct {
    public Map<Long, SDiffDirItem> local_dir_info = null;

    public SDiffDirReq() {
    }

    @Override
    public void readFrom(JceInputStream input) {
        // The prototype map, holding one 0L key and a default SDiffDirItem, shows the reader the
        // key and value types to decode.
        this.local_dir_info = (Map) input.read((Object) cache_local_dir_info, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream output) {
        if (this.local_dir_info != null) {
            output.write(this.local_dir_info, 0);
        }

    }

    public SDiffDirReq(Map<Long, SDiffDirItem> local_dir_info) {
        this.local_dir_info = local_dir_info;
    }

    static Map<Long, SDiffDirItem> cache_local_dir_info;

    static {
        // Built once at class load, the boxed 0L key and the default item are sample entries that
        // carry types, not real data.
        cache_local_dir_info = new HashMap();
        Long key = 0L;
        SDiffDirItem item = new SDiffDirItem();
        cache_local_dir_info.put(key, item);
    }

}
