/*
 * Serializable pair of GlobalPKVideoCutConfigScreen sizes, one for landscape and one for portrait;
 * either may be null, which toString prints as null.
 */
package com.tencent.liveassistant.data;

import java.io.Serializable;

public class GlobalPKVideoCutConfig implements Serializable {
    private static final long serialVersionUID = 0x1;

    public GlobalPKVideoCutConfigScreen landscape;
    public GlobalPKVideoCutConfigScreen portrait;

    @Override
    public String toString() {
        return String.format("GlobalPKVideoCutConfig landscape=%s ,portrait=%s", landscape, portrait);
    }
}
