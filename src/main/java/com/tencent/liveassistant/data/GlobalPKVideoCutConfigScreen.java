/*
 * Serializable width and height as floats, both 0 until set; toString prints them with %f.
 */
package com.tencent.liveassistant.data;

import java.io.Serializable;

public class GlobalPKVideoCutConfigScreen implements Serializable {
    private static final long serialVersionUID = 0x1;

    public float w;
    public float h;

    @Override
    public String toString() {
        return String.format("[w,h]=[%f,%f]", w, h);
    }
}
