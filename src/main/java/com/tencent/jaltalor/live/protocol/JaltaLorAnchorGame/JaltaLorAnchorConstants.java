/*
 * Declares two public integer constants, zero and one, in a final serializable holder class.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorGame;

import java.io.Serializable;

public final class JaltaLorAnchorConstants implements Serializable {

    private static final long serialVersionUID = 0L;

    public static final int VALUE_ZERO = 0;

    public static final int VALUE_ONE = 1;

}
