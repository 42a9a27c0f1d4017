/*
 * Holds one shared numeric error code constant.
 */
package app.service.commands;

/**
 * 错误码
 */
public class ErrorCodes {
    public static final int ERROR_CODE = 327005;
}
