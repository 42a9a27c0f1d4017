/*
 * Holds two int flag constants, off and on, as public static finals; the class keeps no instance
 * state.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorSession;

import java.io.Serializable;

public final class StatusFlags implements Serializable {
    private static final long serialVersionUID = 0L;
    public static final int FLAG_OFF = 0;
    public static final int FLAG_ON = 1;

    public StatusFlags() {
    }
}
