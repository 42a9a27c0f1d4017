/*
 * Exception for a failed HTTP request. The code, message and URL go only into the message text, so
 * getErrorCode() returns 0 and getCmd() returns null.
 */
package com.tencent.jaltalor.component.wns.exception;

/**
 * @Desc 当http请求错误时抛出的异常
 */

public class WnsHttpException extends WnsException {

    public static final int HTTP_ERROR_CODE_1000 = 1000;
    public static final int HTTP_ERROR_CODE_1001 = 1001;
    public static final int HTTP_ERROR_CODE_1002 = 1002;
    public static final int HTTP_ERROR_CODE_1003 = 1003;

    public WnsHttpException(int errCode, String errMsg, String url) {
        super("WnsHttpException Url=" + url + ",errCode=" + errCode + ",errMsg=" + errMsg);
    }
}
