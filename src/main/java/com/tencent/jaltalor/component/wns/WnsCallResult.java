/*
 * Records the outcome of one call: the module, trace ID, command, a result state, error code and
 * text, request and response sizes, cost, send time, retry count and any exception. Instances are
 * made only through Builder. Its build() copies every builder field into the private constructor,
 * so a result has no setters, and later changes to the builder do not reach results already built.
 * A builder left untouched yields a success result with module "wns", empty strings and zero
 * numbers.
 */
package com.tencent.jaltalor.component.wns;

/**
 * Wns结果信息
 */
public class WnsCallResult {

    /**
     * These are the three states held in result. The builder starts at RESULT_SUCCESS, so a
     * failure or timeout must be set explicitly.
     */
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_FAIL = 1;
    public static final int RESULT_TIMEOUT = 2;

    private String module; // 模块名
    private String traceId; // 请求ID
    private String cmd; // 命令字
    private int result; // 请求结果 0成功，1失败，2超时
    private String errMsg; // 错误信息
    private int resultCode; // 错误码
    private long reqSize; // 请求包大小
    private long rspSize; // 回包大小
    private long cost; // 请求耗时
    private long sendTime; // 请求发送时间
    private int retryCount; // 重试次数
    private Exception exception;

    public String getCmd() {
        return cmd;
    }

    public long getCost() {
        return cost;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public Exception getException() {
        return exception;
    }

    public String getTraceId() {
        return traceId;
    }

    public String getModule() {
        return module;
    }

    public long getReqSize() {
        return reqSize;
    }

    public long getRspSize() {
        return rspSize;
    }

    public int getResult() {
        return result;
    }

    public int getResultCode() {
        return resultCode;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public long getSendTime() {
        return sendTime;
    }

    /**
     * Each field is assigned from the builder, so the exception is the same object the builder
     * held.
     */
    private WnsCallResult(Builder builder) {
        module = builder.module;
        traceId = builder.traceId;
        cmd = builder.cmd;
        result = builder.result;
        errMsg = builder.errMsg;
        resultCode = builder.resultCode;
        reqSize = builder.reqSize;
        rspSize = builder.rspSize;
        cost = builder.cost;
        sendTime = builder.sendTime;
        retryCount = builder.retryCount;
        exception = builder.exception;
    }

    @Override
    public String toString() {
        // Leaves out module, traceId, sendTime, retryCount and exception. errMsg prints as "null"
        // if it was set to null.
        return "cmd=" + cmd + ",result=" + result + ",resultCode=" + resultCode + ",reqSize=" + reqSize + ",rspSize=" + rspSize + ",cost=" + cost + ",errMsg=" + errMsg;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Each setter stores one value and returns the same builder for chaining. One builder can
     * build several results, each a snapshot of its fields at build() time.
     */
    public static class Builder {

        /**
         * Defaults are module "wns", empty strings, zero sizes and times, no exception, and result
         * RESULT_SUCCESS with code 0.
         */
        private String module = "wns";
        private String traceId = "";
        private String cmd = "";
        private int result = WnsCallResult.RESULT_SUCCESS;
        private int resultCode = 0;
        private String errMsg = "";
        private long reqSize = 0;
        private long rspSize = 0;
        private long cost = 0;
        private long sendTime = 0;
        private int retryCount = 0;
        private Exception exception = null;

        public Builder setException(Exception exception) {
            this.exception = exception;
            return this;
        }

        public Builder setResult(int result) {
            this.result = result;
            return this;
        }

        public Builder setTraceId(String traceId) {
            this.traceId = traceId;
            return this;
        }

        public Builder setModule(String module) {
            this.module = module;
            return this;
        }

        public Builder setCmd(String cmd) {
            this.cmd = cmd;
            return this;
        }

        public Builder setErrMsg(String errMsg) {
            this.errMsg = errMsg;
            return this;
        }

        public Builder setRspSize(long rspSize) {
            this.rspSize = rspSize;
            return this;
        }

        public Builder setSendTime(long sendTime) {
            this.sendTime = sendTime;
            return this;
        }

        public Builder setResultCode(int resultCode) {
            this.resultCode = resultCode;
            return this;
        }

        public Builder setReqSize(long reqSize) {
            this.reqSize = reqSize;
            return this;
        }

        public Builder setRetryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        /**
         * Sets result, code and message together, for example setResultInfo(RESULT_TIMEOUT, code,
         * msg) for a timed-out call. Nothing checks that result is one of the three states.
         */
        public Builder setResultInfo(int result, int code, String errMsg) {
            this.result = result;
            this.resultCode = code;
            this.errMsg = errMsg;
            return this;
        }

        public Builder setCost(long cost) {
            this.cost = cost;
            return this;
        }

        public WnsCallResult build() {
            return new WnsCallResult(this);
        }
    }
}
