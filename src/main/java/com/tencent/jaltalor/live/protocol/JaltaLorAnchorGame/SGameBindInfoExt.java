/*
 * Wraps an optional list of integer attributes under JCE tag 0 and reads it using the static
 * one-element cache_hide_attrs list as the element-type prototype. The list starts null and
 * writeTo leaves tag 0 out until one is assigned, so an instance built with the no-argument
 * constructor writes nothing.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorGame;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGameBindInfoExt extends JceStruct {
    private static final long serialVersionUID = 0L;
    static ArrayList<Integer> cache_hide_attrs;
    @Nullable
    public ArrayList<Integer> hide_attrs;

    static {
        cache_hide_attrs = new ArrayList<Integer>();
        cache_hide_attrs.add(0);
    }

    public SGameBindInfoExt() {
        this.hide_attrs = null;
    }

    @Override
    public void readFrom(JceInputStream _os) {
        // Whatever the reader returns replaces hide_attrs; the raw cast is unchecked and relies on
        // the Integer prototype.
        this.hide_attrs = (ArrayList) _os.read((Object) cache_hide_attrs, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.hide_attrs != null) {
            _os.write(this.hide_attrs, 0);
        }
    }

    /**
     * Keeps the caller's list by reference; a null argument leaves tag 0 unwritten.
     */
    public SGameBindInfoExt(ArrayList<Integer> hide_attrs) {
        this.hide_attrs = null;
        this.hide_attrs = hide_attrs;
    }
}
