/*
 * Checked exception for a failed call, carrying the command, an error code, an error message, an
 * optional extra object and a public intent field. Only the four-argument constructor fills cmd,
 * code, message and extra, and it builds the message text from them. The other constructors leave
 * the code at 0 and the rest null. The public constants are plain ints for comparing with
 * getErrorCode().
 */
package com.tencent.jaltalor.component.wns.exception;

import android.content.Intent;

public class WnsException extends Exception {
    public static final int ERROR_CODE_301601 = 301601;
    public static final int ERROR_CODE_301602 = 301602;
    public static final int ERROR_CODE_301603 = 301603;
    public static final int ERROR_CODE_301604 = 301604;
    public static final int ERROR_CODE_301605 = 301605;
    public static final int ERROR_CODE_300614 = 300614;
    public static final int ERROR_CODE_300619 = 300619;
    public static final int ERROR_CODE_300626 = 300626;
    public static final int ERROR_CODE_300627 = 300627;
    public static final int ERROR_CODE_300620 = 300620;
    public static final int ERROR_CODE_300621 = 300621;
    public static final int ERROR_CODE_300622 = 300622;
    public static final int ERROR_CODE_300623 = 300623;
    public static final int ERROR_CODE_300624 = 300624;
    public static final int ERROR_CODE_300625 = 300625;
    public static final int ERROR_CODE_363901 = 363901;
    /**
     * These two hold the same values as ERROR_CODE_300626 and ERROR_CODE_300627, so they cannot
     * sit beside those as separate case labels in one switch.
     */
    public static final int ERROR_CODE_300626_ALT = 300626;
    public static final int ERROR_CODE_300627_ALT = 300627;
    public static final int ERROR_CODE_300400 = 300400;
    public static final int ERROR_CODE_384101 = 384101;
    public static final int ERROR_CODE_384102 = 384102;
    public static final int ERROR_CODE_384103 = 384103;
    public static final int ERROR_CODE_384104 = 384104;
    public static final int ERROR_CODE_384106 = 384106;
    public static final int ERROR_CODE_301109 = 301109;
    public static final int ERROR_CODE_404701 = 404701;
    public static final int ERROR_CODE_406104 = 406104;

    public static final int ERROR_CODE_1000 = 1000;
    public static final int ERROR_CODE_1001 = 1001;
    public static final int ERROR_CODE_1002 = 1002;
    public static final int ERROR_CODE_1003 = 1003;
    public static final int ERROR_CODE_1004 = 1004;
    public static final int ERROR_CODE_1005 = 1005;

    public static final int ERROR_CODE_320001 = 320001;

    private String cmd;
    private int errorCode;
    private String errorMsg;
    /**
     * No constructor sets this field; callers assign and read it directly.
     */
    public Intent intent;
    //错误携带的额外信息
    private Object extra;

    public WnsException() {
        super();
    }

    public WnsException(String message) {
        super(message);
    }

    public WnsException(int errorCode, String errorMsg, String cmd, Object extra) {
        // The message reads "WnsException cmd=<cmd>,errCode=<code>,errMsg=<msg>", so getMessage()
        // holds all three values even though toString() is overridden.
        super("WnsException cmd=" + cmd + ",errCode=" + errorCode + ",errMsg=" + errorMsg);
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        this.cmd = cmd;
        this.extra = extra;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public Object getExtra() {
        return extra;
    }

    public String getCmd() {
        return cmd;
    }

    @Override
    public String toString() {
        // Replaces Throwable's form, so neither the class name nor the getMessage() text appears,
        // and extra and intent are not printed.
        return "cmd=" + cmd + ", errorCode=" + errorCode + ", errorMsg=" + errorMsg;
    }
}
