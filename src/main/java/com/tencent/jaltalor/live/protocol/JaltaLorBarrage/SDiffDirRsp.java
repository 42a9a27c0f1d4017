/*
 * JCE response holding two optional maps: long keys to int values at tag 0, and string keys to
 * long values at tag 1. Each map is decoded with a static one-entry prototype map that supplies
 * its types, and each is written only when non-null.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorBarrage;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SDiffDirRsp extends JceStruct {
    public Map<Long, Integer> dir_diff_info = null;
    public Map<String, Long> file_list = null;

    public SDiffDirRsp() {
    }

    @Override
    public void readFrom(JceInputStream input) {
        // Tag order matches writeTo, and swapping the prototypes would make the reader decode each
        // map with the wrong key and value types.
        this.dir_diff_info = (Map)input.read((Object) cache_dir_diff_info, 0, false);
        this.file_list = (Map)input.read((Object) cache_file_list, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream output) {
        if (this.dir_diff_info != null) {
            output.write(this.dir_diff_info, 0);
        }

        if (this.file_list != null) {
            output.write(this.file_list, 1);
        }

    }

    public SDiffDirRsp(Map<Long, Integer> dir_diff_info, Map<String, Long> file_list) {
        this.dir_diff_info = dir_diff_info;
        this.file_list = file_list;
    }

    static Map<Long, Integer> cache_dir_diff_info;
    static Map<String, Long> cache_file_list;

    static {
        cache_dir_diff_info = new HashMap();
        Long key = 0L;
        Integer value = 0;
        cache_dir_diff_info.put(key, value);
        cache_file_list = new HashMap();
        // The boxed 0L created for the first map is reused here as the sample Long value for
        // file_list.
        String fileName = "";
        cache_file_list.put(fileName, key);
    }
}
