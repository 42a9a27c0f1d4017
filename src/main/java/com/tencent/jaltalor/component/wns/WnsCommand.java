/*
 * Describes one WNS call: the channel string normalised to module#method, an optional Intent of
 * extras that also carries the captcha token, an enabled flag, a mode, a timeout and a
 * request/response object. Instances come only from Builder, whose timeout default is read from
 * WnsManager when the builder is created. After build, only the payload/response pair and the mode
 * can change.
 */
package com.tencent.jaltalor.component.wns;

import android.content.Intent;
import android.text.TextUtils;

public class WnsCommand<T> {
    private final String channel;
    private String module;
    private String method;
    private final Intent intent;
    private final boolean enabled;
    private int mode;
    /**
     * The request struct, which callers hand in as payload or as response: the coder sends the response and
     * the repeat check compares payloads, so each setter fills both.
     */
    private Object payload;
    /**
     * The cast to T is unchecked, so a payload of the wrong type only fails where the caller uses
     * getResponse's result as T.
     */
    private T response;
    private final int timeoutMs;

    public static WnsCommand.Builder builder() {
        return new WnsCommand.Builder();
    }

    public Object getPayload() {
        return this.payload;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public String getMethod() {
        return this.method;
    }

    public String getModule() {
        return this.module;
    }

    public Intent getIntent() {
        return this.intent;
    }

    public T getResponse() {
        return this.response;
    }

    public int getMode() {
        return this.mode;
    }

    public String getChannel() {
        return this.channel;
    }

    /** The captcha token the command carries in its intent, if any. */
    public String getCaptchaToken() {
        return intent == null ? null : intent.getStringExtra(ServiceConfig.CAPTCHA_TOKEN_KEY);
    }

    public int getTimeoutMs() {
        return this.timeoutMs;
    }

    private WnsCommand(WnsCommand.Builder builder) {
        this.channel = builder.channel;
        this.module = builder.module;
        this.method = builder.method;
        this.intent = builder.intent;
        this.enabled = builder.enabled;
        this.mode = builder.mode;
        this.payload = builder.payload;
        // Response is seeded from the builder payload so that both views start equal;
        // buildWithResponse then overwrites both.
        this.response = (T) builder.payload;
        this.timeoutMs = builder.timeoutMs;
    }

    public void setPayload(Object payload) {
        this.payload = payload;
        this.response = (T) payload;
    }

    public void setResponse(T response) {
        this.response = response;
        this.payload = response;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public static class Builder {
        private String channel;
        private String module;
        private String method;
        private Intent intent;
        private boolean enabled;
        private int mode;
        private Object payload;
        /**
         * This is read from the WnsManager singleton once, when the builder is made, so a later
         * setConnectTimeoutMs does not affect existing builders; withTimeoutMs overrides it.
         */
        private int timeoutMs = WnsManager.getInstance().getConnectTimeoutMs();

        private Builder() {
        }

        public WnsCommand.Builder withEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public WnsCommand.Builder withTimeoutMs(int timeoutMs) {
            this.timeoutMs = timeoutMs;
            return this;
        }

        /**
         * @param channel 指定channel
         */
        public WnsCommand.Builder setCommand(String channel) {
            this.channel = channel;
            if (!TextUtils.isEmpty(channel)) {
                String[] split = TextUtils.split(channel, ServiceConfig.SEPARATOR);
                // A name with exactly one # splits into two parts on the first try; otherwise the
                // name is split on dots. For example, "live.getInfo" gives one part on #, then
                // ["live","getInfo"] on dots, and the channel becomes "live#getInfo".
                if (split.length != 2) {
                    split = TextUtils.split(channel, "\\.");
                }
                // With any other part count, such as "a.b.c", module and method keep their earlier
                // values (null on a fresh builder), and the channel stays exactly as given.
                if (split.length == 2) {
                    this.module = split[0];
                    this.method = split[1];
                    // If either part is empty, module and method are still stored, but the channel
                    // keeps the raw text.
                    if (!TextUtils.isEmpty(module) && !TextUtils.isEmpty(method)) {
                        this.channel = module + ServiceConfig.SEPARATOR + method;
                    }
                }
            }
            return this;
        }

        public WnsCommand.Builder withPayload(Object payload) {
            this.payload = payload;
            return this;
        }

        public WnsCommand.Builder withMode(int mode) {
            this.mode = mode;
            return this;
        }

        public WnsCommand.Builder withIntent(Intent intent) {
            this.intent = intent;
            return this;
        }

        public WnsCommand build() {
            return new WnsCommand(this);
        }

        /**
         * setResponse also replaces the payload, so any value given to withPayload is replaced by
         * response.
         */
        public <T> WnsCommand<T> buildWithResponse(T response) {
            WnsCommand command = build();
            command.setResponse(response);
            return command;
        }
    }

}
