package com.tencent.jaltalor.live.protocol.JaltaLorArea;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

import java.util.HashMap;
import java.util.Map;

public final class SRoleItem extends g_2 {

    public int partition = 0;
    public String role_id = "";
    public String role_name = "";
    /**
     * ext stays null unless it is read or supplied. When null it is skipped on write, as role_id
     * and role_name are.
     */
    public Map<String, String> ext = null;
    static Map<String, String> cache_ext;

    public SRoleItem() {
    }

    @Override
    public void readFrom(e_2 _ios) {
        this.partition = _ios.a(this.partition, 0, false);
        this.role_id = _ios.b(1, false);
        this.role_name = _ios.b(2, false);
        this.ext = (Map) _ios.a((Object) cache_ext, 3, false);
    }

    @Override
    public void writeTo(f_2 _oos) {
        _oos.a(this.partition, 0);
        if (this.role_id != null) {
            _oos.a(this.role_id, 1);
        }

        if (this.role_name != null) {
            _oos.a(this.role_name, 2);
        }

        if (this.ext != null) {
            _oos.a(this.ext, 3);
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
        // The shared template map holds a single String-to-String entry. It is passed to the read
        // of ext at index 3.
        cache_ext.put("", "");
    }
}
