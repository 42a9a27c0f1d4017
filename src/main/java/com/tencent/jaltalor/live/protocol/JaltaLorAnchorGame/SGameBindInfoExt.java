package com.tencent.jaltalor.live.protocol.JaltaLorAnchorGame;

import androidx.annotation.i0;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

import java.util.ArrayList;

/**
 * Holds just the list hide_attrs, under number 0. A null list writes nothing.
 */
public final class SGameBindInfoExt extends g_2 {
    private static final long serialVersionUID = 0L;
    /**
     * A static list shared across all instances. It is built once with a single 0 element and
     * passed to every readFrom.
     */
    static ArrayList<Integer> cache_hide_attrs;
    @i0
    public ArrayList<Integer> hide_attrs;

    static {
        cache_hide_attrs = new ArrayList<Integer>();
        cache_hide_attrs.add(0);
    }

    public SGameBindInfoExt() {
        this.hide_attrs = null;
    }

    @Override
    public void readFrom(e_2 _os) {
        this.hide_attrs = (ArrayList) _os.a((Object) cache_hide_attrs, 0, false);
    }

    @Override
    public void writeTo(f_2 _os) {
        if (this.hide_attrs != null) {
            _os.a(this.hide_attrs, 0);
        }
    }

    public SGameBindInfoExt(ArrayList<Integer> hide_attrs) {
        this.hide_attrs = null;
        this.hide_attrs = hide_attrs;
    }
}
