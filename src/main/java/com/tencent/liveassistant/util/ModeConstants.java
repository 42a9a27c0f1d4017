/*
 * Two integer mode constants: default is 0, alternate is 1.
 */
package com.tencent.liveassistant.util;

public class ModeConstants {
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_ALTERNATE = 1;
}
