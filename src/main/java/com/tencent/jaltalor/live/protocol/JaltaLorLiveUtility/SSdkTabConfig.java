package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import androidx.annotation.i0;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

import java.util.ArrayList;

public final class SSdkTabConfig extends g_2 {

    private static final long serialVersionUID = 0L;
    @i0
    public ArrayList<Integer> show_tab = null;

    public SSdkTabConfig() {
    }

    @Override
    public void readFrom(e_2 io) {
        // Reads field 0 with the static template list and reassigns the field.
        this.show_tab = (ArrayList) io.a((Object) cache_show_tab, 0, false);
    }

    @Override
    public void writeTo(f_2 os) {
        if (null != this.show_tab) {
            os.a(this.show_tab, 0);
        }
    }

    public SSdkTabConfig(ArrayList<Integer> show_tab) {
        this.show_tab = show_tab;
    }

    /**
     * Shared read template holding one Integer; keep that element and don't modify the list.
     */
    static ArrayList<Integer> cache_show_tab = new ArrayList<>();

    static {
        cache_show_tab.add(0);
    }
}
