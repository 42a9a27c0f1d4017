/*
 * Holds shared int constants zero, one and two.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorPublicDefine;

import java.io.Serializable;

//公用标注
public final class CommonValues implements Serializable {
    public static final int VALUE_ZERO = 0;
    public static final int VALUE_ONE = 1;
    public static final int VALUE_TWO = 2;

    /**
     * Fixed at zero so the serialized class version stays stable across recompiles.
     */
    private static final long serialVersionUID = 0L;
}
