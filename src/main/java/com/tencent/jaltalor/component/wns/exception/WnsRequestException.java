/*
 * Subclass of WnsException that only passes its arguments to the matching parent constructors and
 * adds no state.
 */
package com.tencent.jaltalor.component.wns.exception;

public class WnsRequestException extends WnsException {

    public WnsRequestException() {
    }

    public WnsRequestException(String message) {
        super(message);
    }

    public WnsRequestException(int errorCode, String errorMsg, String cmd, Object extra) {
        super(errorCode, errorMsg, cmd, extra);
    }
}
