package com.tencent.jaltalor.live.protocol.JaltaLorBarrage;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

import java.util.HashMap;
import java.util.Map;

public final class SDiffDirRsp extends g_2 {
    public Map<Long, Integer> dir_diff_info = null;
    public Map<String, Long> file_list = null;

    public SDiffDirRsp() {
    }

    @Override
    public void readFrom(e_2 input) {
        this.dir_diff_info = (Map)input.a((Object) cache_dir_diff_info, 0, false);
        this.file_list = (Map)input.a((Object) cache_file_list, 1, false);
    }

    /**
     * Both maps are optional. A null one is left out, and the other is still written.
     */
    @Override
    public void writeTo(f_2 output) {
        if (this.dir_diff_info != null) {
            output.a(this.dir_diff_info, 0);
        }

        if (this.file_list != null) {
            output.a(this.file_list, 1);
        }

    }

    public SDiffDirRsp(Map<Long, Integer> dir_diff_info, Map<String, Long> file_list) {
        this.dir_diff_info = dir_diff_info;
        this.file_list = file_list;
    }

    static Map<Long, Integer> cache_dir_diff_info;
    static Map<String, Long> cache_file_list;

    static {
        // Each shared map keeps a single placeholder entry: 0L to 0, and an empty name to 0L. The
        // second map reuses the same Long key object.
        cache_dir_diff_info = new HashMap();
        Long key = 0L;
        Integer value = 0;
        cache_dir_diff_info.put(key, value);
        cache_file_list = new HashMap();
        String fileName = "";
        cache_file_list.put(fileName, key);
    }
}
