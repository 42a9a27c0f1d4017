/*
 * Defines three int constants, 0 to 2, for guardian levels; the class holds no instance state.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorFansGuardian;

import java.io.Serializable;

public final class GuardianLevel implements Serializable {
    public static final int LEVEL_NONE = 0;
    public static final int LEVEL_FIRST = 1;
    public static final int LEVEL_SECOND = 2;
}
