// Stand-in for VasSonic's SonicConfig (com.tencent.sonic, not served): engine settings.
package com.tencent.sonic.sdk;

public class SonicConfig {
    public int maxPreloadSessionCount = 5;

    public static class Builder {
        private final SonicConfig config = new SonicConfig();

        public SonicConfig build() {
            return config;
        }
    }
}
