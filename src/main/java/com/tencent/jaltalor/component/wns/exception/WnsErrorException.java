/*
 * Checked exception carrying an error code and message. The message-only constructor leaves
 * errorCode at 0 and errorMsg null, and toString prints only those two values, starting with a
 * comma.
 */
package com.tencent.jaltalor.component.wns.exception;

public class WnsErrorException extends Exception {
    private int errorCode;
    private String errorMsg;

    public WnsErrorException(String message) {
        super(message);
    }

    public WnsErrorException(int errorCode, String errorMsg) {
        super(errorMsg);
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    @Override
    public String toString() {
        return ", errorCode=" + errorCode + ", errorMsg=" + errorMsg;
    }
}
