/*
 * Gson model of a response envelope: a top-level ecode plus an object under key0 that holds a
 * return code, a message and a body whose data field is the typed payload. The accessors walk that
 * chain and give null or Integer.MIN_VALUE when a link is absent.
 */
package com.tencent.liveassistant.network;

import com.google.gson.annotations.SerializedName;

public class GsonRequestResult<T> {

    @SerializedName("ecode")
    public int errorCode;

    @SerializedName("key0")
    private Key<T> key;

    public boolean hasData() {
        return key != null
                && key.retBody != null
                && key.retBody.data != null;
    }

    public T getData() {
        return hasData() ? key.retBody.data : null;
    }

    public boolean isOK() {
        // Success needs both codes to be zero and a body to exist, but the body's data may still
        // be null, so check hasData before using getData.
        return this.errorCode == 0
                && key != null
                && key.retCode == 0
                && key.retBody != null;
    }

    @SuppressWarnings("unused")
    public int getResultCode() {
        return key != null ? key.retCode : Integer.MIN_VALUE;
    }

    public String getResultMessage() {
        return key != null ? key.retMsg : null;
    }

    @SuppressWarnings("unused")
    public int getResult() {
        return key != null && key.retBody != null ? key.retBody.result : Integer.MIN_VALUE;
    }

    @SuppressWarnings("unused")
    public boolean isError() {
        return !isOK();
    }

    public static class Key<T> {
        public String method = "";
        public int retCode;
        public String retMsg = "";

        public Body<T> retBody;

        public static class Body<T> {
            public String messge = "";
            public int result;

            public T data;
        }
    }
}
