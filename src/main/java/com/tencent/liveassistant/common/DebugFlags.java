/*
 * Holds process-wide static switches; detailedLogging gates extra heartbeat logging.
 */
package com.tencent.liveassistant.common;

public class DebugFlags {
        public static boolean detailedLogging;
        public static boolean traceEnabled;
}
