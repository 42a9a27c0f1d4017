/*
 * Holds the int values 0 and 1, named as the off and on switch states.
 */
package com.tencent.jaltalor.component.common.protocol.JaltaLorContentSwitch;

import java.io.Serializable;

public final class SwitchConstants
        implements Serializable {
    public static final int SWITCH_OFF = 0;
    public static final int SWITCH_ON = 1;
}
