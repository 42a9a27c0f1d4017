// Stand-in for VasSonic's SonicSessionConfig (com.tencent.sonic, not served): settings of one preloaded page.
package com.tencent.sonic.sdk;

public class SonicSessionConfig {
    public long sessionTimeoutMillis = 3 * 60 * 1000;

    public static class Builder {
        private final SonicSessionConfig config = new SonicSessionConfig();

        public SonicSessionConfig build() {
            return config;
        }
    }
}
