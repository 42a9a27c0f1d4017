/*
 * Holds two shared int constants, zero and one, and nothing else.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorPublicDefine;

import java.io.Serializable;

//公用标注
public final class CommonFlags implements Serializable {
    public static final int VALUE_ZERO = 0;
    public static final int VALUE_ONE = 1;
}
