/*
 * Holds the debug switch that controls output from the package's Log wrapper.
 */
package com.tencent.youtulivecheck;

public class Config {

    /**
     * 输出调试log
     */
    public static boolean DEBUG = false;

}
