/*
 * Holds int result code constants as public static finals; the class keeps no state, and its
 * constructor does nothing.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorSession;

import java.io.Serializable;

public final class ResultCodes implements Serializable {
    private static final long serialVersionUID = 0L;
    public static final int CODE_OK = 0;
    public static final int CODE_ONE = 1;
    public static final int CODE_199 = 199;
    public static final int CODE_200 = 200;
    public static final int CODE_201 = 201;

    public ResultCodes() {
    }
}
