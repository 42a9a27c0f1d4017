/*
 * Carries one outgoing request: its command, encoded body, extras Intent, channel and timing
 * values, plus a decoded response that setResponse fills in later. It is built only through
 * Builder, whose channel defaults to CHANNEL_WNS while the other fields default to null or 0.
 */
package com.tencent.jaltalor.component.wns;

import android.content.Intent;

public class WnsRequest<T> {
    private final long deadline;
    private final WnsCommand command;
    private final byte[] body;
    private final Intent intent;
    private int retryCount;
    private long delay;
    private long timeout;
    private String channel;
    private T response;

    public static WnsRequest.Builder builder() {
        return new WnsRequest.Builder();
    }

    public T getResponse() {
        return this.response;
    }

    public String getChannel() {
        return this.channel;
    }

    public Intent getIntent() {
        return intent;
    }

    public long getTimeout() {
        return this.timeout;
    }

    public long getDelay() {
        return this.delay;
    }

    public byte[] getBody() {
        return this.body;
    }

    /**
     * A body is required: on a request built without setBody, this throws NullPointerException.
     */
    public long getBodyLength() {
        return (long) this.body.length;
    }

    public long getDeadline() {
        return this.deadline;
    }

    public int getRetryCount() {
        return this.retryCount;
    }

    /**
     * Reads the command's channel, which can differ from getChannel (the request's own channel);
     * it throws NullPointerException if no command was set.
     */
    public String getCommandChannel() {
        return this.command.getChannel();
    }

    public WnsCommand getCommand() {
        return this.command;
    }

    private WnsRequest(WnsRequest.Builder builder) {
        this.command = builder.command;
        this.body = builder.body;
        this.intent = builder.intent;
        this.retryCount = builder.retryCount;
        this.deadline = builder.deadline;
        this.delay = builder.delay;
        this.timeout = builder.timeout;
        this.channel = builder.channel;
    }

    public void setResponse(T response) {
        this.response = response;
    }

    /**
     * WNS 服务请求 Request 的生产类
     */
    public static class Builder {
        private String channel = ServiceConfig.CHANNEL_WNS;
        private long timeout;
        private long delay;
        private WnsCommand command;
        private byte[] body;
        private Intent intent;
        private int retryCount;
        private long deadline;

        private Builder() {
        }

        /**
         * @param command 指定命令
         */
        public WnsRequest.Builder setCommand(WnsCommand command) {
            this.command = command;
            return this;
        }

        /**
         * Stores its argument as delay, which getDelay returns.
         */
        public WnsRequest.Builder setSendTime(long delay) {
            this.delay = delay;
            return this;
        }

        /**
         * Stores its argument as deadline, which getDeadline returns.
         */
        public WnsRequest.Builder setCost(long deadline) {
            this.deadline = deadline;
            return this;
        }

        public WnsRequest.Builder setBody(byte[] body) {
            this.body = body;
            return this;
        }

        public WnsRequest.Builder setExtraInfo(Intent intent) {
            this.intent = intent;
            return this;
        }

        public WnsRequest.Builder setRetryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        public WnsRequest.Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        /**
         * Stores its argument as timeout, which getTimeout returns.
         */
        public WnsRequest.Builder setReqSize(long timeout) {
            this.timeout = timeout;
            return this;
        }


        /**
         * T is inferred at the call site, and response stays null until setResponse is called.
         */
        public <T> WnsRequest<T> build() {
            return new WnsRequest<>(this);
        }
    }
}
