package com.tencent.jaltalor.component.wns;

public class ServiceConfig {
    /**
     * WnsCommand.Builder.setCommand also splits on this as a regular expression, so it must stay
     * free of regex metacharacters.
     */
    public static final String SEPARATOR = "#";
    public static final String CHANNEL_WNS = "wns"; //wns通道
    public static final String CHANNEL_WNS_HTTPS = "wns_https"; //优先wns通道
    public static final String CHANNEL_HTTPS = "https"; //https通道
    public static final String CHANNEL_HTTPS_WNS = "https_wns"; //优先https通道

    public static final int FAIL_MODE_ONE = 1; //fast-fail
    public static final int FAIL_MODE_TWO = 2; //slow-fail

    public static final String CAPTCHA_TOKEN_KEY = "captcha_token";

    /**
     * Must be one of the four channel constants. WnsManager.configure replaces any other value
     * with CHANNEL_WNS.
     */
    public String channel = CHANNEL_WNS;
    public String module;
    public String method;
    public int minInterval = -1;
    public int failMode = FAIL_MODE_ONE;  // 1-fast-fail ，2-slow-fail
    public int flags = 0;
    public int timeoutMs = 1000;

    /**
     * flags and timeoutMs are not printed.
     */
    @Override
    public String toString() {
        return "ServiceConfig{" +
                "channel='" + channel + '\'' +
                ", module='" + module + '\'' +
                ", method='" + method + '\'' +
                ", minInterval=" + minInterval +
                ", failMode=" + failMode +
                '}';
    }
}
