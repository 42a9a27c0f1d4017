package com.tencent.liveassistant.config;

/**
 * Settings of the live assistant shared by the live screens; clock is the time they stamp and compare
 * live events with, in milliseconds.
 */
public class LiveConfig {

    public interface Clock {
        long currentTime();
    }

    public static Clock clock = new Clock() {
        @Override
        public long currentTime() {
            return System.currentTimeMillis();
        }
    };
}
